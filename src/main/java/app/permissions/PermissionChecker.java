package app.permissions;

/** Tells whether the app holds the runtime permissions a screen needs. */
public final class PermissionChecker {
}
