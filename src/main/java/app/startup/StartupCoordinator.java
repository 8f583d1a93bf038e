package app.startup;

import app.signup.ScreenController;

/** Runs the startup screens; completed once it has moved on to the next screen. */
public abstract class StartupCoordinator {
    public ScreenController screenController;
    public boolean completed;

    public abstract StartupNavigator getNavigator();

    public abstract void complete();
}
