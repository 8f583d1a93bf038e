package paymentmethods;

import java.util.Map;

/** The passenger's payment entries by payment type, each type's entries by id; byType may be null. */
public final class PaymentMethods {
    public final Map<Object, Map<Object, Object>> byType;

    public PaymentMethods(Map<Object, Map<Object, Object>> byType) {
        this.byType = byType;
    }
}
