/*
 * Holds shared constants, a 320x240 fallback size and an E.c_2 built with false, plus a y_2 looked
 * up from z.j_2.a for each new instance, which may be null.
 */
package app.holder;

import android.util.Size;

import z.y_2;

public final class CameraDefaults {
    public static final E.c_2 DEFAULT_CONFIG;
    public static final Size FALLBACK_SIZE;
    public final y_2 cameraStore;

    static {
        FALLBACK_SIZE = new Size(320, 240);
        DEFAULT_CONFIG = new E.c_2(false);
    }

    public CameraDefaults() {
        this.cameraStore = (y_2) z.j_2.a.d(y_2.class);
    }
}
