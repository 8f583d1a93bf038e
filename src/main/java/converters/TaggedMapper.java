/*
 * For kind 19 only, maps a payment method to the PaymentType2 constant with the same name.
 */
package converters;

import app.registry.PaymentDetails;
import app.registry.PaymentType2;

import java.util.function.Function;

/** Kind 19: the payment type of a payment method (same name). */
public final class TaggedMapper implements Function<Object, Object> {
    public final int kind;

    public TaggedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 19) {
            throw new IllegalArgumentException("TaggedMapper: unknown kind " + kind);
        }
        // A name that matches no PaymentType2 constant makes valueOf throw.
        return PaymentType2.valueOf(((PaymentDetails) value).name());
    }
}
