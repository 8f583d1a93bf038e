package app.payment.repository;

import app.logging.EventTracker;
import app.time.Clock;

/**
 * The payment dispatcher of the payment graph. Built either with the dispatch repository it reads
 * orders with and the clock it stamps them by, or empty with its tracker and the status repository
 * set afterwards.
 */
public final class Dispatcher {
    /** The repository orders are read with; null for a status dispatcher. */
    public DispatchRepository repository;
    /** The time source; null for a status dispatcher. */
    public Clock clock;
    /** Set by the component that builds a status dispatcher. */
    public EventTracker tracker;
    /** The last payment statuses, set by the component that builds a status dispatcher. */
    public StatusRepository statusRepository;

    public Dispatcher() {
    }

    public Dispatcher(DispatchRepository repository, Clock clock) {
        this.repository = repository;
        this.clock = clock;
    }
}
