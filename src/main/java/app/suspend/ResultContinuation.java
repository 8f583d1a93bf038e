/*
 * Continuation for ResultSession.execute, with typed slots for the session, request data, a string
 * and a Dispatcher. invokeSuspend saves the resumed value in L$5, sets the sign bit of label and
 * re-enters execute with a null request and itself.
 */
package app.suspend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.dispatch5.Dispatcher;

import requests.RequestData;

public final class ResultContinuation extends ContinuationImpl {
    public ResultSession L$0;
    public RequestData L$1;
    public String L$2;
    public Dispatcher L$3;
    public ResultSession L$4;
    public Object L$5;
    public int label;
    public final ResultSession this$0;

    public ResultContinuation(ResultSession resultSession, Continuation $completion) {
        super($completion);
        this.this$0 = resultSession;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.L$5 = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
