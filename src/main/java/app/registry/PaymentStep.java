package app.registry;

/** A payment event as one step of paying at checkout. */
public interface PaymentStep {
}
