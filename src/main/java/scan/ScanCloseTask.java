package scan;

import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body run when the user leaves the card scan: it records the cancelled scan, which the
 * stand-in scanner has no statistics for, so it ends at once.
 */
public final class ScanCloseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardScanActivity activity;

    public ScanCloseTask(CardScanActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScanCloseTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanCloseTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
