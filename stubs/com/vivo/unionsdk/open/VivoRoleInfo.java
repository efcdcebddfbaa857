/* Stand-in for vivo's union SDK, which no registry serves. */
package com.vivo.unionsdk.open;

public class VivoRoleInfo {
    public VivoRoleInfo(String roleId, String roleLevel, String roleName, String serverId, String serverName) {
    }
}
