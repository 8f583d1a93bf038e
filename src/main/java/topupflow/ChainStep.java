package topupflow;

import gateways.DanaGateway;
import gateways.GoPayGateway;
import gateways.ZainCashGateway;

import io.reactivex.rxjava3.functions.Function;

import util.ValuePair;

/**
 * Kinds 6, 7 and 8 send a request through the GoPay, Zain Cash or DANA gateway in target (each
 * gives a Single); kind 1 pairs a list with the providers map in target.
 */
public final class ChainStep<R> implements Function<Object, R> {
    public final Object target;
    public final int kind;

    public ChainStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(Object value) {
        switch (kind) {
            case 1:
                return (R) new ValuePair(value, target);
            case 6:
                return (R) ((GoPayGateway) target).send(value);
            case 7:
                return (R) ((ZainCashGateway) target).send(value);
            case 8:
                return (R) ((DanaGateway) target).send(value);
            default:
                throw new IllegalArgumentException("ChainStep: unknown kind " + kind);
        }
    }
}
