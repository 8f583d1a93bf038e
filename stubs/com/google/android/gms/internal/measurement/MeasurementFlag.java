// Stand-in for Play services measurement: the measurement SDK is not served here; its flags read
// their defaults.
package com.google.android.gms.internal.measurement;

/** One measurement flag: a() reads its value (the default, as no flag service is reachable). */
public final class MeasurementFlag {
    private final Object value;

    public MeasurementFlag(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
