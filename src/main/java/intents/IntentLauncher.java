package intents;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/** Starts activities that may be missing on the device. */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    /** Starts the intent; when no app handles it, shows message instead. */
    public static void startSafely(Context context, Intent intent, String message) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
