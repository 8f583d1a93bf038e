// Stand-in for Play services measurement: the measurement SDK is not served here.
package com.google.android.gms.internal.measurement;

/** A group of measurement flags; get() loads the group (nothing to load here). */
public final class FlagGroup {
    public Object get() {
        return this;
    }
}
