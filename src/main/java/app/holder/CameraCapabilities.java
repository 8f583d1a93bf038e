/*
 * Captures two booleans once at construction: hasFlash from container.c(p_2.class), and hasTorch
 * from whether the z.j_2.a lookup of z.i returns non-null.
 */
package app.holder;

import D.W_2;

import z.p_2;

public final class CameraCapabilities {
    public final boolean hasFlash;
    public final boolean hasTorch;

    public CameraCapabilities(W_2 container) {
        this.hasFlash = container.c(p_2.class);
        this.hasTorch = z.j_2.a.d(z.i.class) != null;
    }
}
