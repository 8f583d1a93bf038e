package password;

import app.logging.EventTracker;

/** The screen that asks the server to send a new password; failures of the request are logged. */
public class PasswordRequestPresenter {
    public final EventTracker logger = EventTracker.forClass(PasswordRequestPresenter.class);
}
