package app.widget;

/** A view a countdown posts its per-second ticks to (android.view.View has both methods). */
public interface TickView {
    boolean postDelayed(Runnable action, long delayMillis);

    boolean removeCallbacks(Runnable action);
}
