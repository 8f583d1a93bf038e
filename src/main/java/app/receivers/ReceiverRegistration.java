package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * A broadcast receiver registered in a context, with the callback it passes broadcasts to. To
 * unregister, the owner clears callback and unregisters receiver from context.
 */
public final class ReceiverRegistration {
    public final Context context;
    public final BroadcastReceiver receiver;
    /** Where received broadcasts go; null once the registration is dropped. */
    public volatile Callback callback;

    public ReceiverRegistration(Context context, BroadcastReceiver receiver, Callback callback) {
        this.context = context;
        this.receiver = receiver;
        this.callback = callback;
    }

    /** Takes the broadcasts of the registration. */
    public interface Callback {
        void onReceive(Context context, android.content.Intent intent);
    }
}
