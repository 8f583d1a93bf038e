// Stand-in for Play services measurement: the measurement SDK is not served here; flags read defaults.
package com.google.android.gms.internal.measurement;

/** Flags of one group. */
public final class i4_2 implements j4_2 {
    public static final MeasurementFlag a = new MeasurementFlag(false);
}
