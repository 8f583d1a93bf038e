package app.preorder;

import app.messages.TransferRecord;

import io.reactivex.rxjava3.functions.Function;

import screens.AppConfig;

/**
 * Maps the app configuration for the preorder picker, by kind. 17: whether orders are taken only
 * ahead of time (the order settings' preorderOnly; false while there are none), so that the picker
 * hides its ride-now choice.
 */
public final class EventListener2 implements Function<Object, Object> {
    public final int kind;

    public EventListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 17) {
            throw new IllegalStateException("kind " + kind);
        }
        TransferRecord features = ((AppConfig) value).orderFeatures;
        return features != null && features.preorderOnly;
    }
}
