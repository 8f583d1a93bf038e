package intents;

import ui.ScreenIntent;

/** An intent of the order summary screen. */
public final class OrderIntent extends ScreenIntent {
    public OrderIntent(OrderIntentType type, Object payload) {
        super(type, payload);
    }
}
