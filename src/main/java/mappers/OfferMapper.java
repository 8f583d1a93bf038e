package mappers;

import app.booking2.TariffGroup;
import app.messages.Offer;

import java.util.Collections;
import java.util.function.Function;

/**
 * Maps for the tariff selection screen, chosen by kind: 24 an offer to its payment methods' types
 * (empty when it lists none), 25 a tariff group to the rows it shows.
 */
public final class OfferMapper implements Function {
    public final int kind;

    public OfferMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 24: {
                java.util.List methods = ((Offer) value).paymentMethods;
                return methods == null ? Collections.emptyList()
                        : methods.stream().map(method -> ((app.messages.PaymentMethodKind) method).type).toList();
            }
            case 25:
                return ((TariffGroup) value).rows();
            default:
                throw new IllegalStateException("OfferMapper kind " + kind + " is unknown");
        }
    }
}
