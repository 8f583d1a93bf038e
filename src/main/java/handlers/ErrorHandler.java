package handlers;

import android.view.accessibility.AccessibilityEvent;

import viewholders.ExpandableHeaderViewHolder;

/** Runnable whose job is chosen by kind: 24 announces a selected header row to accessibility services. */
public final class ErrorHandler implements Runnable {
    public final Object target;
    public final int kind;

    public ErrorHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24:
                ((ExpandableHeaderViewHolder) target).rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                break;
            default:
                throw new IllegalStateException("Unknown ErrorHandler kind " + kind);
        }
    }
}
