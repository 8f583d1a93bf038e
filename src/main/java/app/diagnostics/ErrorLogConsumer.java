package app.diagnostics;

import app.util.StringUtils;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The ErrorLogManager's subscriptions, by kind. Kind 0 takes the upload url: sending is enabled
 * only while there is one. Kind 1 takes the app coming to the foreground and starts sending the
 * stored logs.
 */
public final class ErrorLogConsumer implements Consumer<Object> {
    public final ErrorLogManager manager;
    public final int kind;

    public ErrorLogConsumer(ErrorLogManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                manager.enabled = StringUtils.hasText((String) value);
                return;
            case 1:
                manager.start();
                return;
            default:
                throw new IllegalStateException("Unknown ErrorLogConsumer kind " + kind);
        }
    }
}
