package scanflow;

import android.app.Activity;

import app.cardscan.ScanState;

import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

/** Ends a card scan: records the final scan state on the scan activity and closes it. */
public final class ScanCompletion {
    private ScanCompletion() {}

    public static void complete(CardScanActivity activity, ScanState state) {
        activity.scanState = state;
        if (!activity.isFinishing()) {
            // No card was read here, so the caller gets a cancelled result.
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
