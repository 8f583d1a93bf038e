package app.booking;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Predicate;

/** The selected offer filter and the scheduler its results are delivered on. */
public final class OfferStateSource {
    public final Predicate<Object> selectedFilter;
    public final Scheduler scheduler;

    public OfferStateSource(Predicate<Object> selectedFilter, Scheduler scheduler) {
        this.selectedFilter = selectedFilter;
        this.scheduler = scheduler;
    }
}
