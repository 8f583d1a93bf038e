// Stand-in for an AppsFlyer SDK internal class (the AppsFlyer SDK is not available here).
package com.appsflyer.internal;

/** a() starts the SDK's background work; there is none without the SDK. */
public final class AFj1uSDK {
    private AFj1uSDK() {
    }

    public static void a() {
    }
}
