/*
 * Coroutine continuation for FlowSession.execute, with L$0 and L$1 kept across a suspension.
 * invokeSuspend stores the resumed result in L$1, sets the sign bit of label and re-enters execute
 * with a null request and itself.
 */
package app.suspend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public FlowSession L$0;
    public int label;
    public final FlowSession this$0;
    public Object L$1;

    public FlowContinuation(FlowSession flowSession, Continuation $completion) {
        super($completion);
        this.this$0 = flowSession;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.L$1 = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
