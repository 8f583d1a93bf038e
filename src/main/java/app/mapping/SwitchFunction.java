package app.mapping;

import app.connection3.ConnectionJob;
import app.connection3.ConnectionJobLogger;
import app.connection3.JobPublisher;
import app.severity.Level;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * A function chosen by kind. Kind 23 turns a connection job into the Completable that runs it,
 * through the publisher's job mapper, logging the job as it is handled.
 */
public final class SwitchFunction implements Function {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 23: {
                JobPublisher publisher = (JobPublisher) first;
                ConnectionJob job = (ConnectionJob) value;
                publisher.logger.log(Level.TRACE, null, new ConnectionJobLogger(publisher, job, 2));
                return (CompletableSource) ((java.util.function.Function) second).apply(job);
            }
            default:
                throw new IllegalStateException("SwitchFunction kind " + kind);
        }
    }
}
