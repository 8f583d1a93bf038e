package cameracompat;

import android.os.Handler;

/** The handler camera callbacks are posted on, for the pre-28 device wrappers. */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }
}
