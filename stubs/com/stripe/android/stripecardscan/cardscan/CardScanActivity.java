package com.stripe.android.stripecardscan.cardscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import app.cardscan.CardScanViewFactory;
import app.cardscan.ScanState;
import app.cardscan.ScanStateUnknown;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import scanbinding.CardScanBinding;
import scanflow.ScanCompletion;

/**
 * Stand-in for Stripe's card scan activity (the stripecardscan library is not on the class path):
 * no camera scanning is available, so it completes at once with the unknown scan state and a
 * cancelled result. A card handed to its result listener is returned in the "result" extra.
 */
public class CardScanActivity extends Activity {
    /** Kept for the callers that read it before reaching the camera views; it holds no state. */
    public static int d0;

    /** The last state the scan reached. */
    public ScanState scanState;

    /** Receives a scanned card and returns it to the caller. */
    public final Function1<Object, Unit> X = result -> {
        setResult(RESULT_OK, new Intent().putExtra("result", (Parcelable) result));
        finish();
        return Unit.INSTANCE;
    };

    /** Told when the user cancels the scan; the result is cancelled. */
    public final CancelListener Z = reason -> setResult(RESULT_CANCELED);

    /** Receives the reason a scan was cancelled. */
    public interface CancelListener {
        void r(com.stripe.android.stripecardscan.scanui.a_2 reason);
    }

    private CardScanBinding binding;

    /** The scan screen's views, inflated on first use. */
    public CardScanBinding m() {
        if (binding == null) {
            binding = (CardScanBinding) new CardScanViewFactory(this, 3).invoke();
        }
        return binding;
    }

    /** Closes the scan screen. */
    public void closeScanner() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScanCompletion.complete(this, ScanStateUnknown.INSTANCE);
    }
}
