package app.ui;

import app.routing.Route;

import appservices.AppServices;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.Map;

import locator.ServiceLocator;

import routing.Router;

/** What the order screens' bindings take their icons and texts from: the session's route. */
public class ResourceProvider extends Route {
    public ResourceProvider(AppServices appServices, Router router, ServiceLocator serviceLocator, Scheduler scheduler,
            Map<String, Object> lookup) {
        super(appServices, router, serviceLocator, scheduler, lookup);
    }
}
