package paymentmethods;

import java.util.Objects;

import app.messages.PaymentMethodKind;
import model.PaymentType;

/**
 * A payment method a trip's offers accept. Two are equal when their payment types are, so a set
 * holds each type once; the no-argument one stands for paying by credit card.
 */
public final class AllowedMethod {
    public final PaymentMethodKind kind;

    public AllowedMethod() {
        this(new PaymentMethodKind(PaymentType.CREDIT_CARD));
    }

    public AllowedMethod(PaymentMethodKind kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AllowedMethod && ((AllowedMethod) other).kind.type == kind.type;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(kind.type);
    }
}
