package bindings;

import io.reactivex.rxjava3.core.Scheduler;

/** A screen that view events are bound for: events are delivered on its scheduler. */
public interface BindingContext {
    Scheduler getScheduler();
}
