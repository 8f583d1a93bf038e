/*
 * Continuation used when RectFilteringCollector.emit suspends. Resuming it stores the outcome and
 * calls emit again with itself.
 */
package app.cardscan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardScanContinuation extends ContinuationImpl {
    public Object owner;
    public int result;
    public final RectFilteringCollector state;

    public CardScanContinuation(RectFilteringCollector collector, Continuation continuation) {
        super(continuation);
        this.state = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        owner = obj;
        // Sets the top bit of result so emit can tell this resumed call from a fresh one.
        result |= 0x80000000;
        return state.emit(null, this);
    }
}
