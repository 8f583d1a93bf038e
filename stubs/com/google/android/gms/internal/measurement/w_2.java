// Stand-in for Play services measurement: the measurement SDK is not served here.
package com.google.android.gms.internal.measurement;

/** What a lookup by app key finds: the app's key and the config it was made from. */
public final class w_2 {
    public final String appKey;
    public final S0_2 config;

    public w_2(String appKey, S0_2 config) {
        this.appKey = appKey;
        this.config = config;
    }
}
