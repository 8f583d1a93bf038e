package actions;

import app.context.ScreenContext;
import app.coupons.CouponRequest;
import app.order.flow.OrderScreen;
import app.route.RouteEvent;

/**
 * A prompt that asks the passenger for the coupon to apply: an event with the typed code as its
 * payload confirms it (the prompt ends with the coupon request), any other event dismisses it (no result).
 */
public final class ConfirmPrompt extends OrderScreen<Object> {
    public ConfirmPrompt(ScreenContext context) {
        super(context);
    }

    @Override
    public void handleEvent(RouteEvent event) {
        if (event.payload instanceof String code) {
            finish(new CouponRequest(code));
        } else {
            close();
        }
    }
}
