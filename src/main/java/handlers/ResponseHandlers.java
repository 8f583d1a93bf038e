package handlers;

import app.logging.EventTracker;
import dto.TopUpResult;
import io.reactivex.rxjava3.functions.Consumer;

/** Looks at a server response as it passes; kind 8 logs the status of a wallet top-up. */
public final class ResponseHandlers implements Consumer {
    private static final EventTracker LOG = EventTracker.forClass(ResponseHandlers.class);

    public final int kind;

    public ResponseHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object response) {
        TopUpResult result = (TopUpResult) response;
        LOG.debug("Top-up finished with status {}.", result.status);
    }
}
