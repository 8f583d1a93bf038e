// Stand-in for the Facebook SDK's global state (readiness flag, application id, executor): the SDK
// is not available here, so it never becomes ready and has no application id.
package app.sdk;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/** Global state of the social SDK. */
public final class AppContextHolder {
    /** Set once the SDK has been initialised; never set by this stand-in. */
    public static final AtomicBoolean ready = new AtomicBoolean(false);

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private AppContextHolder() {
    }

    /** The SDK application id; null while the SDK is not initialised. */
    public static String getApplicationId() {
        return null;
    }

    /** The application context the SDK was initialised with; null while it is not initialised. */
    public static Context context() {
        return null;
    }

    /** Executor that runs the SDK's background requests. */
    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
