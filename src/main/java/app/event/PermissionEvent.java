/*
 * Enum with one constant, REQUEST_PERMISSIONS, and a private constructor.
 */
package app.event;

public enum PermissionEvent
{
    REQUEST_PERMISSIONS;

    private PermissionEvent()
    {
    }

}
