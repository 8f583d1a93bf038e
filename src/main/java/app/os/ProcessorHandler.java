package app.os;

import android.os.Handler;
import android.os.Looper;

/** The handler the processor posts its timed work to; its owner removes everything left when it stops. */
public final class ProcessorHandler extends Handler {
    public ProcessorHandler(Looper looper) {
        super(looper);
    }
}
