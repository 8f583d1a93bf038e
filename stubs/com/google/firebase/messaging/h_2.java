// Stands for a small Firebase Messaging class that the shrinker merged with app callbacks: kind picks
// the job, a and b hold what it captured, flag a captured switch.
// Kind 3: one method of a checkout MethodGroup (b), offered unless the group pays by native Apple Pay
// and native payments are not allowed (flag).
package com.google.firebase.messaging;

import app.registry.MethodGroup;
import app.registry.PaymentDetails;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

public final class h_2 implements Function<Object, Object> {
    public final int kind;
    public final Object a;
    public final Object b;
    public final boolean flag;

    public h_2(int kind, Object a, Object b, boolean flag) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.flag = flag;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 3:
                MethodGroup group = (MethodGroup) b;
                if (group.details == PaymentDetails.BY_NATIVE_APPLE_PAY && !flag) {
                    return Maybe.empty();
                }
                return Maybe.just(item);
            default:
                throw new IllegalStateException("Unknown h_2 kind " + kind);
        }
    }
}
