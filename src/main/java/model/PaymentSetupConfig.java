package model;

/** How the payment setup screen opens: whether it may be left without adding a method. */
public final class PaymentSetupConfig {
    public final boolean skippable;

    public PaymentSetupConfig(boolean skippable) {
        this.skippable = skippable;
    }
}
