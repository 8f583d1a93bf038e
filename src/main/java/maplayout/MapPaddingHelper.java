package maplayout;

import android.view.View;

import java.util.function.IntSupplier;

import base.MapController;

/** Keeps a map's padding in step with the panels over it, on every layout of the map's view. */
public final class MapPaddingHelper {
    private MapPaddingHelper() {
    }

    /** Side padding is the margin; top and bottom come from the callbacks, read again on each layout. */
    public static void setUp(MapController map, int margin, IntSupplier top, IntSupplier bottom) {
        map.requestMap(ready -> {
            Runnable apply = () -> ready.setPadding(margin, top.getAsInt(), margin, bottom.getAsInt());
            apply.run();
            ready.getView().addOnLayoutChangeListener(
                    (View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) -> apply.run());
        });
    }
}
