/*
 * Continuation for StateSession.execute, holding the session and request data across suspension.
 * invokeSuspend saves the result in L$2, sets the sign bit of label and calls execute again with a
 * null request.
 */
package app.suspend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import requests.RequestData;

public final class StateContinuation extends ContinuationImpl {
    public StateSession L$0;
    public RequestData L$1;
    public Object L$2;
    public int label;
    public final StateSession this$0;

    public StateContinuation(StateSession stateSession, Continuation $completion) {
        super($completion);
        this.this$0 = stateSession;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.L$2 = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
