package screen;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** A screen part that owns a bottom sheet; others move the sheet through its behaviour. */
public interface SheetController {
    BottomSheetBehavior<View> getBehavior();
}
