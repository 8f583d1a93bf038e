package app.concurrent;

import completers.FutureCompleter;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** The future that Support.toFuture hands out: done when its completer is set, fails or is cancelled. */
public final class CompleterFuture implements Future<Object> {
    public final FutureCompleter completer;
    /** What the resolver returned to name its work (shown by toString); null until attached. */
    public Object tag;

    public CompleterFuture(FutureCompleter completer) {
        this.completer = completer;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return completer.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return completer.future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return completer.future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return completer.future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return completer.future.get(timeout, unit);
    }

    @Override
    public String toString() {
        return "CompleterFuture{tag=" + tag + ", done=" + isDone() + "}";
    }
}
