/*
 * Names the mobile services stack on the device; PermissionsInfo holds one of these values.
 */
package co.raldevex.prayercounter.model;

public enum DistributeType {
    GOOGLE_SERVICES,
    HUAWEI_SERVICES,
}
