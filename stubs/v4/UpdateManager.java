// Stand-in for the Play in-app update library's AppUpdateManager (Play's store service is not reachable here): it answers
// that no update is available unless a test tells it which version Play offers; an offered version above the installed one is
// an available update, whose flows start Play's update screen for this app.
package v4;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The Play in-app update manager, as the app sees it. */
public class UpdateManager {
    /** Play's update flow screen, which an update's pending intents start. */
    public static final String UPDATE_ACTION = "com.google.android.play.core.install.UPDATE";
    /** The version code Play offers this app; 0, none, unless a test tells it. */
    public static volatile long offeredVersionCode;

    public final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /** What Play reports now: an update when it offers a version above the installed one (1 = none, 2 = available). */
    public Task<UpdateInfo> getAppUpdateInfo() {
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return Tasks.forException(e);
        }
        if (offeredVersionCode <= installed) {
            return Tasks.forResult(new UpdateInfo(1, null, null));
        }
        return Tasks.forResult(new UpdateInfo(2, flow(1), flow(0)));
    }

    /** Play's update screen for an update of the type (1 immediate, 0 flexible) to the offered version. */
    private PendingIntent flow(int type) {
        Intent intent = new Intent(UPDATE_ACTION).putExtra("packageName", context.getPackageName())
                .putExtra("versionCode", offeredVersionCode).putExtra("appUpdateType", type);
        return PendingIntent.getActivity(context, type, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
