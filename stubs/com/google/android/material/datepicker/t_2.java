// Stand-in for material's date picker smooth scroller (material's resources need ConstraintLayout's, which Debian's aapt can't link): kind 1 scrolls the calendar
// at 100 ms per inch.
package com.google.android.material.datepicker;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** Smooth scroller of the date picker's lists; kind 1 is the calendar's slower scroll. */
public final class t_2 extends LinearSmoothScroller {
    private final int kind;

    public t_2(Context context, int kind) {
        super(context);
        if (kind != 1) {
            throw new IllegalArgumentException("t_2: unknown kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100f / displayMetrics.densityDpi;
    }
}
