// Stand-in for Play services measurement: the measurement SDK is not served here; flags read defaults.
package com.google.android.gms.internal.measurement;

/** Flags of one group. */
public final class u4_2 implements v4_2 {
    public static final MeasurementFlag e = new MeasurementFlag(false);
    public static final MeasurementFlag d = new MeasurementFlag(false);
    public static final MeasurementFlag c = new MeasurementFlag(false);
    public static final MeasurementFlag b = new MeasurementFlag(false);
    public static final MeasurementFlag a = new MeasurementFlag(false);
}
