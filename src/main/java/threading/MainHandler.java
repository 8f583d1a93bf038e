package threading;

import android.os.Handler;
import android.os.Looper;

/** Handler that runs its messages and posted callbacks on the main thread. */
public class MainHandler extends Handler {
    public MainHandler() {
        super(Looper.getMainLooper());
    }
}
