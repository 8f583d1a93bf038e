package app.cardscan;

import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scanflow.ScanCompletion;

/**
 * Coroutine body that completes the scan on the activity with the unknown state.
 */
public final class CardScanFinishCoroutine extends Df.i implements Function2 {
    public final CardScanActivity activity;

    public CardScanFinishCoroutine(CardScanActivity cardScanActivity, Bf.c_2 continuation) {
        super(2, continuation);
        this.activity = cardScanActivity;
    }

    @Override
    public final Bf.c_2 create(Object obj, Bf.c_2 continuation) {
        return new CardScanFinishCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create on each call, so every invocation runs its own
        // body.
        CardScanFinishCoroutine cardScanFinishCoroutine = (CardScanFinishCoroutine)create(obj, (Bf.c_2)obj2);
        return cardScanFinishCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Cf.a_2 suspended = Cf.a_2.COROUTINE_SUSPENDED;
        F.i.R(obj);
        CardScanActivity activity = this.activity;
        // Runs in one step with no suspension point, then returns Unit.
        ScanCompletion.complete(activity, ScanStateUnknown.INSTANCE);
        return Unit.INSTANCE;
    }
}
