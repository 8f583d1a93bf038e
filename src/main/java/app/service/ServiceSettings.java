package app.service;

import io.reactivex.rxjava3.core.Scheduler;

/** How a service delivers its results: the scheduler its observers are called on. */
public final class ServiceSettings {
    public final Scheduler scheduler;

    public ServiceSettings(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
