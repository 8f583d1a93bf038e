/*
 * Kinds of permission that PermissionResultConsumer emits once one is granted.
 */
package app.diagnostics;

public enum PermissionType {
    GALLERY,
    CAMERA,
    LOCATION,
    CALL_PHONE,
    APP_TRACKING_TRANSPARENCY,
    PUSH_NOTIFICATIONS,
    PHONE_STATE,
    CALL_LOG
}
