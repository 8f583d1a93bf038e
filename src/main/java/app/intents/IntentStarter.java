package app.intents;

import android.content.Context;
import android.content.Intent;

import intents.IntentLauncher;

/** Starts activities that may be missing on the device, with the message given as a string resource. */
public final class IntentStarter {
    private IntentStarter() {
    }

    /** Starts the intent; when no app handles it, shows the message of messageRes instead. */
    public static void startSafely(Context context, Intent intent, int messageRes) {
        IntentLauncher.startSafely(context, intent, context.getString(messageRes));
    }
}
