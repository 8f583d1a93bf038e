// Stand-in for the Facebook SDK (the SDK is not available here): its global context and app id.
package i2;

import android.content.Context;

import app.sdk.AppContextHolder;

/** a() is the SDK's application context and b() its app id; both fail while the SDK is not initialised. */
public final class k_2 {
    private k_2() {
    }

    public static Context a() {
        Context context = AppContextHolder.context();
        if (context == null) {
            throw new IllegalStateException("The SDK has not been initialized.");
        }
        return context;
    }

    public static String b() {
        String appId = AppContextHolder.getApplicationId();
        if (appId == null) {
            throw new IllegalStateException("The SDK has not been initialized.");
        }
        return appId;
    }
}
