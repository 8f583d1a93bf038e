// Stand-in for Play services measurement (not served): the wrapper a registered event listener is held in.
package com.google.android.gms.internal.measurement;

import events.EventListener;

/** Wraps one app event listener for the measurement service. */
public final class k0_2 {
    public final EventListener a;

    public k0_2(EventListener a) {
        this.a = a;
    }
}
