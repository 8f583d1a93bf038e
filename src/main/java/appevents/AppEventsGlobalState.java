package appevents;

import android.content.Context;

/** The app-events logger of one application id, bound to the application context. */
public final class AppEventsGlobalState {
    public final Context context;
    /** The application id events are logged for; null means the one declared in the manifest. */
    public final String applicationId;

    public AppEventsGlobalState(Context context, String applicationId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.applicationId = applicationId;
    }
}
