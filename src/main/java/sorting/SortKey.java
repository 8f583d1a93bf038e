package sorting;

import java.util.Comparator;

import paymentlist.PaymentMethodRequest;

/**
 * Orders the payment method list. Kinds 11 (card payment screen) and 12 (payment methods screen)
 * both order rows by the method's type, in the type's declaration order, and cards of one type by
 * title; a row without a card comes first.
 */
public final class SortKey implements Comparator<Object> {
    public final int kind;

    public SortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        PaymentMethodRequest first = (PaymentMethodRequest) a;
        PaymentMethodRequest second = (PaymentMethodRequest) b;
        int byType = Integer.compare(first.kind.type.ordinal(), second.kind.type.ordinal());
        if (byType != 0) {
            return byType;
        }
        String firstTitle = first.card == null ? null : first.card.getTitle();
        String secondTitle = second.card == null ? null : second.card.getTitle();
        return Comparator.nullsFirst(Comparator.<String>naturalOrder()).compare(firstTitle, secondTitle);
    }
}
