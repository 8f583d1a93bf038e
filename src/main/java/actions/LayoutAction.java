package actions;

import android.content.pm.ApplicationInfo;
import android.view.View;

import kotlin.jvm.internal.Ref;

/** Run after a panel's layout; kind 4 (trip info), once: shows the debug panel only in debuggable builds and moves focus to the rate button. */
public final class LayoutAction implements Runnable {
    public final Ref.BooleanRef pending;
    public final View debugPanel;
    public final View rateButton;
    public final int kind;

    public LayoutAction(Ref.BooleanRef pending, View debugPanel, View rateButton, int kind) {
        this.pending = pending;
        this.debugPanel = debugPanel;
        this.rateButton = rateButton;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 4) {
            throw new IllegalArgumentException("LayoutAction: unknown kind " + kind);
        }
        if (!pending.element) {
            return;
        }
        pending.element = false;
        if (debugPanel != null) {
            boolean debuggable = (debugPanel.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            debugPanel.setVisibility(debuggable ? View.VISIBLE : View.GONE);
        }
        if (rateButton != null) {
            rateButton.requestFocus();
        }
    }
}
