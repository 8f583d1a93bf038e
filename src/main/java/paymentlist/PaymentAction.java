package paymentlist;

/** Keys of what the payment method screens show: the progress indicator, the method list, the add-card entry. */
public enum PaymentAction {
    SHOW_PROGRESS,
    SHOW_PAYMENTS,
    ALLOW_ADD_CARD,
}
