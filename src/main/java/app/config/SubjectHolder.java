/*
 * Holds a request PublishSubject and a response PublishSubject, created fresh for each instance,
 * together with the Scheduler passed in.
 */
package app.config;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class SubjectHolder {
    public final PublishSubject requestSubject = PublishSubject.create();
    public final PublishSubject responseSubject = PublishSubject.create();
    public final Scheduler scheduler;

    public SubjectHolder(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
