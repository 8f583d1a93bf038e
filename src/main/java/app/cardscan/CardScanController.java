package app.cardscan;

import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

import kotlin.jvm.functions.Function1;

/** Ties a card scan activity to the listener that receives the scan's result. */
public final class CardScanController {
    public final CardScanActivity activity;
    public final Function1<Object, ?> resultListener;

    public CardScanController(CardScanActivity activity, Function1<Object, ?> resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
    }
}
