package widgets;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Function;
import java.util.function.Supplier;

import state.ScreenModel;
import state.StateHolder;

/** A short status message shown on the screen; it hides itself after the given time. */
public class StatusBar extends StateHolder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hide = () -> setVisible(false);
    /** Whether the latest message reports a success. */
    public boolean positive;

    public StatusBar(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
        this.visible = false;
    }

    public void show(Object message, boolean positive, long durationMillis) {
        this.positive = positive;
        handler.removeCallbacks(hide);
        setValue(message);
        setVisible(true);
        if (durationMillis > 0) {
            handler.postDelayed(hide, durationMillis);
        }
    }

    /** Shows the supplied text the same way as show. */
    public void showMessage(Supplier text, boolean positive, long durationMillis) {
        show(text.get(), positive, durationMillis);
    }
}
