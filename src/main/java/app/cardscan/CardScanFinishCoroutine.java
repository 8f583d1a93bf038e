/*
 * Coroutine body that ends a card scan by passing the activity and ScanStateUnknown to
 * ScanCompletion.complete. invoke builds a fresh copy through create and runs it at once with
 * Unit. The body finishes without suspending.
 */
package app.cardscan;

import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import scanflow.ScanCompletion;

public final class CardScanFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardScanActivity activity;

    public CardScanFinishCoroutine(CardScanActivity cardScanActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = cardScanActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CardScanFinishCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CardScanFinishCoroutine cardScanFinishCoroutine = (CardScanFinishCoroutine)create(obj, (Continuation)obj2);
        return cardScanFinishCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it resumed with is a failure, so the completion call runs only
        // after a successful start.
        ResultKt.throwOnFailure(obj);
        CardScanActivity activity = this.activity;
        ScanCompletion.complete(activity, ScanStateUnknown.INSTANCE);
        return Unit.INSTANCE;
    }
}
