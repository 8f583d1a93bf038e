package screen;

/** The payment type the order screen shows: its label and icon. */
public final class PaymentTypeModel {
    public final String label;
    public final Object icon;

    public PaymentTypeModel(String label, Object icon) {
        this.label = label;
        this.icon = icon;
    }
}
