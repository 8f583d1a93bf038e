package serviceclass;

import choices.PaymentChoice;

import java.util.function.Function;

/** Maps over payment choices; kind 8 gives the choice's payment method. */
public final class ChoiceFunctions implements Function<Object, Object> {
    public final int kind;

    public ChoiceFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 8) {
            return ((PaymentChoice) value).method;
        }
        throw new IllegalArgumentException("ChoiceFunctions: unknown kind " + kind);
    }
}
