package grouping;

import app.messages.PaymentMethodKind;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;

import model.PaymentType;

/** Groups payment methods by their payment type. */
public final class PaymentGroups {
    private PaymentGroups() {
    }

    /** The methods by type, each group in list order; a null list gives an empty map. */
    public static EnumMap<PaymentType, Collection> byType(List methods) {
        EnumMap<PaymentType, Collection> groups = new EnumMap<>(PaymentType.class);
        if (methods != null) {
            for (Object item : methods) {
                PaymentMethodKind method = (PaymentMethodKind) item;
                groups.computeIfAbsent(method.type, type -> new ArrayList()).add(method);
            }
        }
        return groups;
    }

    /** Whether a stored method stands for the available one: same type. */
    public static boolean matches(PaymentMethodKind stored, PaymentMethodKind available) {
        return stored.type == available.type;
    }
}
