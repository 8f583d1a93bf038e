// Stand-in for the Play in-app update library's AppUpdateInfo, with the internals the app reads: the pending
// intent that starts an update flow of a given type, and whether a flow was already started from this info.
package v4;

import android.app.PendingIntent;

/** What Play reports about an available update. */
public final class UpdateInfo {
    /** UpdateAvailability: 1 = not available, 2 = available, 3 = in progress. */
    public final int updateAvailability;

    /** Set once an update flow has been started from this info; an info starts at most one flow. */
    public boolean flowStarted;

    private final PendingIntent immediateIntent;
    private final PendingIntent flexibleIntent;

    public UpdateInfo(int updateAvailability, PendingIntent immediateIntent, PendingIntent flexibleIntent) {
        this.updateAvailability = updateAvailability;
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
    }

    /** The intent that starts the flow of the options' update type, or null if that type is not allowed. */
    public PendingIntent getPendingIntent(UpdateOptions options) {
        return options.appUpdateType == 1 ? immediateIntent : flexibleIntent;
    }
}
