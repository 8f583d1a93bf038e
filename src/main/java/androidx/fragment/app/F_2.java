package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.activity.result.contract.ActivityResultContract;

import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

/**
 * Activity-result contracts of the app, chosen by kind. Kind 9 starts the card scan screen with a
 * scan request in its "request" extra and reads the scanned card from the "result" extra.
 */
public final class F_2 extends ActivityResultContract<Object, Object> {
    public final int kind;

    public F_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 9:
                return new Intent(context, CardScanActivity.class).putExtra("request", (Parcelable) input);
            default:
                throw new IllegalStateException("no activity contract of kind " + kind);
        }
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        switch (kind) {
            case 9:
                // A cancelled scan or one without a card gives null.
                if (resultCode != Activity.RESULT_OK || intent == null) {
                    return null;
                }
                return intent.getParcelableExtra("result");
            default:
                throw new IllegalStateException("no activity contract of kind " + kind);
        }
    }
}
