package flow;

/** The analytics id of the order flow's events, read before an order-flow event is logged. */
public final class OrderFlowConstants {
    public static final int ID = 1;

    private OrderFlowConstants() {
    }
}
