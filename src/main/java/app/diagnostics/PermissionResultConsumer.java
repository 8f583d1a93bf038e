/*
 * Turns a boolean permission result into callbacks. On true it emits the stored PermissionType on
 * the helper's grantedPermissions and then runs the granted callback; on false it runs only the
 * denied callback. A null callback is skipped.
 */
package app.diagnostics;

import java.util.function.Consumer;

import app.places.PermissionHelper;

public final class PermissionResultConsumer implements Consumer<Boolean> {

    public final PermissionHelper permissionHelper;
    public final Runnable onGranted;
    public final Runnable onDenied;
    public final PermissionType permission;

    /**
     * The third argument becomes onGranted and the fourth becomes onDenied.
     */
    public PermissionResultConsumer(PermissionHelper permissionHelper, PermissionType permissionToEmit, Runnable runnable, Runnable runnable2) {
        this.permissionHelper = permissionHelper;
        this.onGranted = runnable;
        this.onDenied = runnable2;
        this.permission = permissionToEmit;
    }

    @Override
    public final void accept(Boolean obj) {
        Boolean isGranted = (Boolean) obj;
        PermissionHelper permissionHelper = this.permissionHelper;
        if (isGranted.booleanValue()) {
            permissionHelper.grantedPermissions.onNext(this.permission);
            Runnable runnable = this.onGranted;
            if (runnable == null) {
                return;
            }
            runnable.run();
            return;
        }
        Runnable runnable2 = this.onDenied;
        if (runnable2 == null) {
            return;
        }
        runnable2.run();
    }
}
