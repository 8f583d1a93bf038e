package launch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens what lies outside the app from its screens: a web link in the browser, a contact's phone
 * number in the dialler. Starts from the application context, so every intent starts a new task.
 */
public final class ExternalLauncher {
    public final Context context;

    public ExternalLauncher(Context context) {
        this.context = context;
    }

    /** Opens the link in the app that views it (the browser for a web address). */
    public void openLink(String link) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** Opens the dialler with the contact's number filled in; the user places the call. */
    public void openContact(String phone) {
        start(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }

    private void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
