// Stand-in for Play services measurement: the measurement SDK is not served here; flags read defaults.
package com.google.android.gms.internal.measurement;

/** Flags of one group. */
public final class E3_2 implements F3_2 {
    public static final MeasurementFlag a = new MeasurementFlag(false);
    public static final MeasurementFlag b = new MeasurementFlag(false);
    public static final MeasurementFlag c = new MeasurementFlag(false);
}
