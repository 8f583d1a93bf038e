// Stand-in for Play services measurement: the measurement SDK is not served here.
package com.google.android.gms.internal.measurement;

/** Holder of one flag group. */
public final class j3_2 {
    public static final FlagGroup b = new FlagGroup(new l3_2());
}
