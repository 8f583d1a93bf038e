package selectors;

import java.util.function.Function;

import checkout.GatewayMethod;

/** Reads one part of a checkout item. Kind 10: the amount (model.Money) of a gateway's payment method. */
public final class ItemSelector implements Function<Object, Object> {
    public final int kind;

    public ItemSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 10:
                return ((GatewayMethod) item).amount;
            default:
                throw new IllegalStateException("Unknown ItemSelector kind " + kind);
        }
    }
}
