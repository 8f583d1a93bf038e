/*
 * Plain Android Handler on the given Looper, typed as a UiHandler with no extra behavior.
 */
package app.places;

import android.os.Handler;
import android.os.Looper;

import app.threading.UiHandler;

public final class MainHandler extends Handler implements UiHandler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
