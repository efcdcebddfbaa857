/* Stand-in for vivo's union SDK, which no registry serves. */
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List missOrderInfos);
}
