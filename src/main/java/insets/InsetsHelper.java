package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Keeps views clear of the system bars on edge-to-edge screens. */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    /** Pads the view's bottom by the system bars' bottom inset plus the given dimension. */
    public static void applyBottomInset(View view, int extraDimenRes) {
        int extra = view.getResources().getDimensionPixelSize(extraDimenRes);
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(left, top, right, bars.bottom + extra);
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }
}
