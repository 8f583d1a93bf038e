package util;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/** Helpers for lists read from server messages. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The list as a collection to test membership on: an order draft's ways to pay (PaymentMethodKind) as their payment types. */
    public static <T> Collection<Object> asCollection(List<T> list) {
        return list.stream().map(item -> item instanceof app.messages.PaymentMethodKind kind ? kind.type : item).collect(Collectors.toList());
    }
}
