package combine;

import io.reactivex.rxjava3.functions.BiFunction;

import orderflow.OrderState;

/**
 * Combines a change of an order's state with another stream's value; kind 3: the order's chosen payment methods, on each change
 * or sign-in, as the summary's way to pay (screen.PaymentTypeModel): the first's type as the app's payment formatter names it,
 * no label while none is chosen.
 */
public final class StateCombiner implements BiFunction<Object, Object, Object> {
    public final OrderState state;
    public final int kind;

    public StateCombiner(OrderState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object apply(Object change, Object value) {
        if (kind == 3) {
            java.util.List methods = (java.util.List) change;
            return new screen.PaymentTypeModel(methods.isEmpty() ? null : new app.dispatch3.MultiTypeHolder(locator.Components.INSTANCE
                    .get(locator.ServiceLocator.class).texts(), 0).format(((app.messages.PaymentMethodKind) methods.get(0)).type), null);
        }
        throw new IllegalArgumentException("StateCombiner: unknown kind " + kind);
    }
}
