package app.routing;

import appservices.AppServices;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.Map;

import locator.ServiceLocator;

import routing.Router;

/**
 * What a controller is built from: the shared app services, the router that shows screens, the
 * service locator, the main-thread scheduler and named resources (icons) looked up by key.
 */
public class Route {
    public final AppServices appServices;
    public final Router router;
    public final ServiceLocator serviceLocator;
    public final Scheduler scheduler;
    public final Map<String, Object> lookup;

    public Route(AppServices appServices, Router router, ServiceLocator serviceLocator, Scheduler scheduler,
            Map<String, Object> lookup) {
        this.appServices = appServices;
        this.router = router;
        this.serviceLocator = serviceLocator;
        this.scheduler = scheduler;
        this.lookup = lookup;
    }
}
