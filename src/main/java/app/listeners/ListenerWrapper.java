package app.listeners;

import component.ViewListener;

import java.util.function.Consumer;

/** A view listener made of a consumer: kind 0 hands each view attached to the controller to the consumer. */
public final class ListenerWrapper implements ViewListener {
    public final Consumer consumer;
    public final int kind;

    public ListenerWrapper(Consumer consumer, int kind) {
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public void onViewAttached(Object view) {
        if (kind == 0) {
            consumer.accept(view);
        }
    }

    @Override
    public void onViewDetached(Object view) {
    }
}
