// Stand-in for Play services measurement: the measurement SDK is not served here; flags read defaults.
package com.google.android.gms.internal.measurement;

/** Flags of one group. */
public final class o4_2 implements p4_2 {
    public static final MeasurementFlag a = new MeasurementFlag(false);
}
