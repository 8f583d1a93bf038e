// Stand-in for Play services measurement: the measurement SDK is not served here.
package com.google.android.gms.internal.measurement;

/** Holder of one flag group. */
public final class Z3_2 {
    public static final FlagGroup b = new FlagGroup(new b4_2());
}
