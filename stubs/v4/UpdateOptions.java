// Stand-in for the Play in-app update library's AppUpdateOptions: the update type a flow is asked for.
package v4;

/** Options of an update flow. */
public final class UpdateOptions {
    /** AppUpdateType: 0 = FLEXIBLE, 1 = IMMEDIATE. */
    public final int appUpdateType;

    public UpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }
}
