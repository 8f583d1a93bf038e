package app.startup;

import app.signup.ScreenController;

/** The launch screen for the account's state, opened by the initializing step with the state it found. */
public class AccountStep extends ScreenController<Object> {
    public final InitializeAppStep parent;
    public final Object state;

    public AccountStep(InitializeAppStep parent, Object context, Object state) {
        super(context);
        this.parent = parent;
        this.state = state;
    }
}
