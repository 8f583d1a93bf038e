/*
 * Feeds connection jobs into one sequential pipeline and exposes it as a Completable. Jobs come
 * from two sources: the Observable passed to the constructor and the subject that submit() pushes
 * into. concatMapEager subscribes to both sources at once but emits all of the receiver's jobs
 * before the subject's. concatMapCompletable then runs the handler built from jobMapper on one job
 * at a time, waiting for each to finish. Once ActionTask kind 0 completes the subject and nulls
 * it, submit() throws.
 */
package app.connection3;

import app.severity.Level;
import app.logging.EventTracker;
import app.mapping.SwitchFunction;
import app.payment.flow.FunctionMapper;
import app.topup.CallbackConsumer;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoOnEvent;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableConcatMapCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableConcatMapEager;
import io.reactivex.rxjava3.internal.util.ErrorMode;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Objects;

import java.util.Arrays;
import java.util.List;

public final class JobPublisher {
    public volatile Subject closeSubject;
    /**
     * toSerialized lets onNext be called from several threads; volatile makes a null written by a
     * closing thread visible to submit().
     */
    public volatile Subject subject = PublishSubject.create().toSerialized();
    public final EventTracker logger;
    public final Completable completion;

    public JobPublisher(Observable jobReceiver, FunctionMapper jobMapper, EventTracker logger) {
        this.logger = logger;
        List list = Arrays.asList(new Observable[]{jobReceiver, this.subject});
        int bufferSize = Flowable.bufferSize();
        Observable jobs = Observable.fromIterable(list);
        Function identity = Functions.identity();
        Objects.requireNonNull(identity, "mapper is null");
        // Flowable.bufferSize() is used both as the concurrency limit and as the per-source buffer
        // size, and both must be positive.
        ObjectHelper.verifyPositive(bufferSize, "maxConcurrency");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // jobs from the receiver first, then the ones submitted here, in order
        ObservableConcatMapEager eager = new ObservableConcatMapEager<>(jobs, identity, ErrorMode.BOUNDARY, bufferSize, bufferSize);
        SwitchFunction jobHandler = new SwitchFunction(23, this, jobMapper);
        ObjectHelper.verifyPositive(2, "capacityHint");
        Completable handled = eager.concatMapCompletable(jobHandler);
        // Nothing runs until completion is subscribed; the callback consumer is invoked when the
        // pipeline completes or fails.
        this.completion = new CompletableDoOnEvent(handled, new CallbackConsumer(this, 10));
    }

    public final void submit(ConnectionJob job) {
        if (this.subject != null) {
            // The logger receives a ConnectionJobLogger of kind 0, which formats the "queueing
            // job" message only if the event is consumed.
            this.logger.log(Level.TRACE, null, new ConnectionJobLogger(this, job, 0));
            this.subject.onNext(job);
        } else throw new RuntimeException("Publisher has been already closed.");
    }
}
