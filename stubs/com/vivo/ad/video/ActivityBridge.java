/* Stand-in for vivo's ad SDK, which no registry serves. */
package com.vivo.ad.video;

public interface ActivityBridge {
    void onResume();

    void onPause();

    boolean onBackPressed();
}
