package app.callbacks;

import app.inappmessaging.CombinedSource;

import io.reactivex.rxjava3.functions.Consumer;

/** Kind 29: the pickup times arrived, so the source's state becomes STATE_TIMESTAMPS_OK. */
public final class SuccessConsumer implements Consumer {
    public final CombinedSource source;
    public final int kind;

    public SuccessConsumer(CombinedSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        source.setState("STATE_TIMESTAMPS_OK");
    }
}
