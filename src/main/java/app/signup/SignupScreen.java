package app.signup;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/** The sign-up screen a signed-out passenger is sent to from the payment flow. */
public final class SignupScreen extends OrderScreen {
    public SignupScreen(ScreenContext resources) {
        super(resources);
    }
}
