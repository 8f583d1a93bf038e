package pricing;

/** A source the checkout options hold (argument 14; AppComponent.paymentOptions passes its IdHolder there). */
public final class AmountProvider {
}
