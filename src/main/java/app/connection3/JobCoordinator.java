package app.connection3;

import app.logging.EventTracker;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Supplier;

/**
 * Runs a connection actor's work (app.config.LazyResultSupplier kind 5): the Completables sent to
 * concatSubject one at a time in arrival order, those sent to mergeSubject side by side, and the
 * jobs of its publisher.
 */
public final class JobCoordinator {
    public final EventTracker logger = EventTracker.forClass(JobCoordinator.class);
    /** Work run one at a time. */
    public final PublishSubject<Object> concatSubject = PublishSubject.create();
    /** Work that may run at the same time as other work. */
    public final PublishSubject<Object> mergeSubject = PublishSubject.create();
    public final JobPublisher publisher;

    public JobCoordinator(JobPublisher publisher) {
        this.publisher = publisher;
    }

    /**
     * The Completable work supplies, built when subscribed; a failure is logged with the message
     * supplied and then ends it normally.
     */
    public Completable buildCompletable(Supplier work, Supplier message) {
        return Completable.defer(() -> (CompletableSource) work.get())
                .doOnError(error -> logger.logError((String) message.get(), error))
                .onErrorComplete();
    }
}
