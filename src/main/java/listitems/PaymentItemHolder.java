package listitems;

/** A row of the payment list: the payment item it shows. */
public final class PaymentItemHolder {
    public final Object item;

    public PaymentItemHolder(Object item) {
        this.item = item;
    }
}
