// Stand-in for Play services measurement: the measurement SDK is not served here; flags read defaults.
package com.google.android.gms.internal.measurement;

/** Flags of one group. */
public final class y3_2 implements z3_2 {
    public static final MeasurementFlag a = new MeasurementFlag(false);
    public static final MeasurementFlag b = new MeasurementFlag(false);
}
