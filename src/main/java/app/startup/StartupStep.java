package app.startup;

/** One step of the startup sequence; running is true while it works, proceed() goes on to the next. */
public abstract class StartupStep {
    public boolean running;

    public abstract void proceed();
}
