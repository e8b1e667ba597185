/*
 * Process-wide holder for the detected services stack; getAvailableService returns null until
 * setAvailableService is called.
 */
package co.raldevex.prayercounter.tool;

import co.raldevex.prayercounter.model.DistributeType;

public class PermissionsInfo {

    private static PermissionsInfo permissionsInfo;

    private DistributeType availableService;

    public static PermissionsInfo getInstance() {
        if (permissionsInfo == null)
            permissionsInfo = new PermissionsInfo();
        return permissionsInfo;
    }

    private PermissionsInfo() {
    }

    public DistributeType getAvailableService() {
        return availableService;
    }

    public void setAvailableService(DistributeType availableService) {
        this.availableService = availableService;
    }
}
