package app.signup;

import app.messages.PaymentMethodKind;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;

import model.PaymentType;

/**
 * Maps server answers; kind 20 groups a company's payment methods (PaymentMethodKind) by payment
 * type, in the order the server listed them, as DeliveryOrderLoader.firstProviderFor reads them.
 */
public final class ResponseMapper implements Function<Object, Object> {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 20) {
            throw new IllegalStateException("Unknown ResponseMapper kind " + kind);
        }
        EnumMap<PaymentType, Collection<PaymentMethodKind>> byType = new EnumMap<>(PaymentType.class);
        for (Object item : (Collection) value) {
            PaymentMethodKind method = (PaymentMethodKind) item;
            byType.computeIfAbsent(method.type, type -> new ArrayList<>()).add(method);
        }
        return byType;
    }
}
