/*
 * Continuation for SuspendReceiver.receive, keeping four slots across suspension. On resume,
 * invokeSuspend puts the result in L$3, sets the sign bit of label and calls receive again with
 * both arguments null.
 */
package app.suspend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiverContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public final SuspendReceiver this$0;

    public ReceiverContinuation(SuspendReceiver suspendReceiver, Continuation $completion) {
        super($completion);
        this.this$0 = suspendReceiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.L$3 = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.receive(null, null, this);
    }
}
