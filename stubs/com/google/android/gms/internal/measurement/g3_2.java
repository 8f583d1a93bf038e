// Stand-in for Play services measurement: the measurement SDK is not served here; flags read defaults.
package com.google.android.gms.internal.measurement;

/** Flags of one group. */
public final class g3_2 implements h3_2 {
    /**
     * Each flag in this group is built with a fixed default of a long, a string or a boolean.
     */
    public static final MeasurementFlag d = new MeasurementFlag(0L);
    public static final MeasurementFlag v = new MeasurementFlag(0L);
    public static final MeasurementFlag G = new MeasurementFlag("");
    public static final MeasurementFlag e0 = new MeasurementFlag("");
    public static final MeasurementFlag H = new MeasurementFlag(0L);
    public static final MeasurementFlag c = new MeasurementFlag(false);
    public static final MeasurementFlag o = new MeasurementFlag(0L);
    public static final MeasurementFlag R = new MeasurementFlag(0L);
    public static final MeasurementFlag Z = new MeasurementFlag(0L);
    public static final MeasurementFlag g = new MeasurementFlag("");
    public static final MeasurementFlag A = new MeasurementFlag("");
    public static final MeasurementFlag J = new MeasurementFlag("");
    public static final MeasurementFlag f = new MeasurementFlag("");
    public static final MeasurementFlag E = new MeasurementFlag("");
    public static final MeasurementFlag s = new MeasurementFlag(0L);
    public static final MeasurementFlag M = new MeasurementFlag(0L);
    public static final MeasurementFlag K = new MeasurementFlag("");
    public static final MeasurementFlag i = new MeasurementFlag(0L);
    public static final MeasurementFlag t = new MeasurementFlag(0L);
    public static final MeasurementFlag q = new MeasurementFlag(0L);
    public static final MeasurementFlag L = new MeasurementFlag(0L);
    public static final MeasurementFlag n = new MeasurementFlag(0L);
    public static final MeasurementFlag I = new MeasurementFlag("");
    public static final MeasurementFlag j = new MeasurementFlag("");
    public static final MeasurementFlag u = new MeasurementFlag(0L);
    public static final MeasurementFlag z = new MeasurementFlag(false);
}
