package app.navigation;

import android.content.Context;

/** Opens outside apps and screens from the application context (every start is a new task). */
public final class Navigator {
    public final Context context;

    public Navigator(Context context) {
        this.context = context;
    }
}
