package app.cardscan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

/** The card scan sheet: opens the card scan activity and reads back the scanned card. */
public final class n_2 {
    /** Opens the card scan activity with the request (its "request" extra); the result is the scanned card (its "result" extra), or null when cancelled. */
    public static final ActivityResultContract<Object, Object> c = new ActivityResultContract<Object, Object>() {
        @Override
        public Intent createIntent(Context context, Object input) {
            return new Intent(context, CardScanActivity.class).putExtra("request", (Parcelable) input);
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return null;
            }
            Parcelable card = intent.getParcelableExtra("result");
            return card;
        }
    };

    /** The launcher registered for this sheet. */
    public ActivityResultLauncher<Object> b;

    /** The options string every scan is started with (the scanner's key); null until set. */
    public String options;
}
