// Stand-in for Play services measurement: the measurement SDK is not served here.
package com.google.android.gms.internal.measurement;

/** A group of measurement flags; get() loads the group (nothing to load here: the group itself). */
public final class FlagGroup {
    private final Object group;

    public FlagGroup() {
        this.group = this;
    }

    public FlagGroup(Object group) {
        this.group = group;
    }

    public Object get() {
        return group;
    }
}
