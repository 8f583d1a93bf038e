package app.di;

import app.core.ApplicationComponent;
import app.logging.EventTracker;

import io.reactivex.rxjava3.functions.Consumer;

/** Handles errors of the application component's work; kind 1: a failed sync, which is logged. */
public final class ComponentErrorHandler implements Consumer<Throwable> {
    public static final EventTracker LOG = EventTracker.forClass(ComponentErrorHandler.class);
    public final ApplicationComponent component;
    public final int kind;

    public ComponentErrorHandler(ApplicationComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        LOG.logError("Error on sync of application component", error);
    }
}
