package app.helper;

import android.content.Context;

/** A screen part that reports analytics events; gives the context links open from. */
public class AnalyticsEventHelper {
    public final Context context;

    public AnalyticsEventHelper(Context context) {
        this.context = context;
    }
}
