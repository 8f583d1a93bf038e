package actions;

import app.context.ScreenContext;
import app.coupons.CouponRequest;
import app.order.flow.OrderScreen;
import app.route.RouteEvent;

/**
 * A prompt that asks the passenger to confirm applying a coupon: an event with payload true
 * confirms it (the prompt ends with the coupon request), any other event dismisses it (no result).
 */
public final class ConfirmPrompt extends OrderScreen<Object> {
    public ConfirmPrompt(ScreenContext context) {
        super(context);
    }

    @Override
    public void handleEvent(RouteEvent event) {
        if (Boolean.TRUE.equals(event.payload)) {
            finish(new CouponRequest());
        } else {
            close();
        }
    }
}
