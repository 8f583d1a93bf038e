package orders;

/** The options an order is made with, for which a tariff is looked up. */
public final class OrderOptions {
}
