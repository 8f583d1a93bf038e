package app.places;

import android.content.Context;

/** A service of the places part built on the application context (ServiceFactory kind 0). */
public final class ContextService {
    public final Context context;

    public ContextService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
