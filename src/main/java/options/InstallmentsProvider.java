package options;

/** A source the checkout options hold (argument 13; AppComponent.paymentOptions passes its PaymentMethodsHolder there). */
public final class InstallmentsProvider {
}
