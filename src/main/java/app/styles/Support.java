package app.styles;

import app.concurrent.CompleterFuture;
import completers.FutureCompleter;
import futures.CompleterResolver;

/** Turns callback-style work into a future: the resolver gets a completer and completes it later. */
public final class Support {
    private Support() {
    }

    /** A future completed through the completer passed to the resolver; a resolver that throws fails it at once. */
    public static CompleterFuture toFuture(CompleterResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        CompleterFuture future = new CompleterFuture(completer);
        try {
            future.tag = resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return future;
    }
}
