package screens;

import kotlin.jvm.functions.Function0;

/** The order summary's part that is shared by all its screens (one instance). */
public final class OrderSummarySharedProvider implements Function0<Object> {
    public static final OrderSummarySharedProvider INSTANCE = new OrderSummarySharedProvider();

    private OrderSummarySharedProvider() {
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("OrderSummarySharedProvider: the shared part is not built on this screen");
    }
}
