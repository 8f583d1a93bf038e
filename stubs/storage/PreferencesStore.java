// Stand-in for Stripe's shared-preferences store (stripecardscan is not on the class path): keeps the
// application context it opens "stripe_shared_prefs" with.
package storage;

import android.content.Context;

public final class PreferencesStore {
    public final Context context;

    public PreferencesStore(Context context) {
        this.context = context;
    }
}
