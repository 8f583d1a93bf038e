package app.di;

import app.context.ScreenContext;

import factory.Dependencies;

/**
 * Builds the dependencies the payment and card flows open their screens with (factory.Dependencies),
 * in the context the session's screens are built in. Each call builds a new one.
 */
public final class MessagingComponent {
    public final ScreenContext context;

    public MessagingComponent(ScreenContext context) {
        this.context = context;
    }

    public Dependencies createDependencies() {
        return new Dependencies(context);
    }

    /** The same as createDependencies. */
    public Dependencies getDependencies() {
        return createDependencies();
    }

    /** The same as createDependencies. */
    public Dependencies dependencies() {
        return createDependencies();
    }
}
