// Stand-in for material's BottomSheetBehavior (com.google.android.material is not served here): keeps the
// sheet's state, peek height and hideable flag, moves the sheet view by translation, and tells its callbacks.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    private static final Map<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();

    private final V view;
    private final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();
    private int state = STATE_COLLAPSED;
    private int peekHeight;
    private boolean hideable;

    private BottomSheetBehavior(V view) {
        this.view = view;
    }

    /** The behaviour of the sheet view, one per view. */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        // Makes a behaviour for any view on first use, while material's from() throws
        // IllegalArgumentException unless the view's CoordinatorLayout params carry one.
        BottomSheetBehavior<?> behavior = BEHAVIORS.get(view);
        if (behavior == null) {
            behavior = new BottomSheetBehavior<>(view);
            BEHAVIORS.put(view, behavior);
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        if (state == STATE_HIDDEN && !hideable) {
            return;
        }
        if (this.state == state) {
            return;
        }
        // The state is set and placed at once; material animates and passes through
        // STATE_SETTLING.
        this.state = state;
        place();
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(view, state);
        }
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setPeekHeight(int peekHeight) {
        // Negatives become 0 here, while material takes PEEK_HEIGHT_AUTO (-1) to work out a height
        // itself.
        this.peekHeight = Math.max(peekHeight, 0);
        place();
    }

    public boolean isHideable() {
        return hideable;
    }

    public void setHideable(boolean hideable) {
        if (this.hideable != hideable) {
            this.hideable = hideable;
            if (!hideable && state == STATE_HIDDEN) {
                setState(STATE_COLLAPSED);
            }
        }
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.remove(callback);
    }

    /** Expanded shows the whole sheet, collapsed its peek height, hidden none of it. */
    private void place() {
        int height = view.getHeight();
        float shown = state == STATE_EXPANDED ? height : state == STATE_HIDDEN ? 0 : Math.min(peekHeight, height);
        view.setTranslationY(height - shown);
        float offset = height <= peekHeight || height == 0 ? (state == STATE_HIDDEN ? -1f : 0f)
                : state == STATE_EXPANDED ? 1f : state == STATE_HIDDEN ? -1f : 0f;
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onSlide(view, offset);
        }
    }

    /** Told of the sheet's state changes and slides (offset -1 hidden, 0 collapsed, 1 expanded). */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
