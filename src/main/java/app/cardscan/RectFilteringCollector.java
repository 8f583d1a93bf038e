package app.cardscan;

import android.graphics.Rect;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector behind RectFilteringFlow: hands each value on to the downstream collector paired with
 * the flow's rect. CardScanContinuation resumes it after a suspended downstream emit.
 */
public final class RectFilteringCollector implements FlowCollector<Object> {
    public final FlowCollector<Object> downstream;
    public final Rect rect;

    public RectFilteringCollector(FlowCollector<Object> downstream, Rect rect) {
        this.downstream = downstream;
        this.rect = rect;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        CardScanContinuation state;
        if (continuation instanceof CardScanContinuation c && c.state == this && (c.result & Integer.MIN_VALUE) != 0) {
            // Resumed: clear the resume bit and go on from the saved step.
            c.result -= Integer.MIN_VALUE;
            state = c;
        } else {
            state = new CardScanContinuation(this, continuation);
        }
        switch (state.result) {
            case 0:
                ResultKt.throwOnFailure(state.owner);
                state.result = 1;
                Object emitted = downstream.emit(new Pair<>(value, rect), state);
                if (emitted == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return emitted;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(state.owner);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
