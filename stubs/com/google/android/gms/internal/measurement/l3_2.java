// Stand-in for Play services measurement: the measurement SDK is not served here; flags read defaults.
package com.google.android.gms.internal.measurement;

/** Flags of one group. */
public final class l3_2 implements i3 {
    public static final MeasurementFlag a = new MeasurementFlag(0L);
}
