package app.charges;

/** A charge of the passenger's payment method, as a charge request mapper receives it. */
public final class ChargeEvent {
}
