/*
 * Carries an order service, a data source provider and a scheduler as final fields set once by the
 * constructor, so the three travel together as one value.
 */
package app.booking;

import app.passenger.events.DataSourceProvider;
import app.recycler.OrderService;

import io.reactivex.rxjava3.core.Scheduler;

public final class ServiceBundle {
    public final OrderService orderService;
    public final DataSourceProvider settings;
    public final Scheduler scheduler;

    public ServiceBundle(OrderService orderService,
                         DataSourceProvider settings,
                         Scheduler scheduler) {
        this.orderService = orderService;
        this.settings = settings;
        this.scheduler = scheduler;
    }
}
