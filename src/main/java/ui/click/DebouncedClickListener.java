/*
 * Click listener that runs its action at most once per main-looper pass: the first click sets a
 * flag, runs the action and posts itself to the shared main handler, whose run clears the flag;
 * clicks arriving before then, or from a finishing Activity, are ignored.
 */
package ui.click;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.function.Consumer;

public final class DebouncedClickListener
        implements View.OnClickListener,
        Runnable {

    public static final Handler mainHandler =
            new Handler(Looper.getMainLooper());

    public final Consumer clickAction;

    public boolean clickPending = false;

    public DebouncedClickListener(Consumer clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        // Only an Activity context can count as finishing; a null context or any non-Activity
        // context is treated as live.
        boolean isCtxDestroyed =
                context != null
                && context instanceof Activity
                ? ((Activity)context).isFinishing()
                : false;
        if (!clickPending
                && !isCtxDestroyed) {
            clickPending = true;
            clickAction.accept(view);
            // Re-enable clicks once the main looper has handled this one
            mainHandler.post(this);
        }
    }

    @Override
    public final void run() {
        clickPending = false;
    }
}
