/*
 * Base for screen controllers. The constructor takes the scheduler, router, service locator and
 * shared AppServices from a Route. It asks the subclass for its ScreenModel and state stream, then
 * wraps that stream so each state is mapped, errors are logged and one subscription is shared.
 * setView keeps the current view in a TripStatusHolder and reports attach and detach to the
 * holder's listener. A DialogManager reads that view through two ViewSupplier instances and routes
 * dialog choices to the RequestScreen given to attach. The distance, fare, tariff and route-cache
 * getters store what they return in AppServices.
 */
package presenter;

import app.booking2.LoggingConsumer;
import app.dispatch.SwitchSupplier;
import app.logging.EventTracker;
import app.signup.DialogCallback;
import app.signup.DialogManager;
import app.signup.DialogRequest;
import app.signup.RequestScreen;
import app.signup.TripStatusHolder;

import appservices.AppServices;

import cache.RouteCacheFactory;

import app.core.AppContext;
import bindings.BindingContext;
import icons.IconSet;
import state.ScreenModel;
import component.ViewListener;

import distance.DistanceLocalizatorFactory;

import app.util.CollectionUtils;
import util.DebugException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservablePublish;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount;

import java.util.Optional;

import localization.DistanceLocalizator;
import localization.FareCalculator;
import localization.ServiceFactory;

import locator.ServiceLocator;

import app.routing.Route;
import app.route.RouteEvent;

import ride.ScreenDialog;

import routecache.RouteCache;

import routing.Router;

import streams.StateMapper;

import tariff.TariffStore;

import app.text.MessageFormatter;

import units.MeasurementSystem;

import view.ControllerView;
import view.DialogAction;
import view.DialogHandle;
import view.StatefulView;
import view.ViewState;

public abstract class BaseController implements AppContext, BindingContext {
    public final EventTracker logger;
    public final AppServices config;
    public final Router router;
    public final ServiceLocator services;
    public final Scheduler scheduler;
    /**
     * Holds the current view, the listener told of attach and detach, and the active flag that
     * setView checks; ViewSupplier and getViewIfAttached read the view from here.
     */
    public final TripStatusHolder viewHolder;
    public final ScreenModel presenter;
    /**
     * Shared state stream: each state passes through StateMapper, errors are logged, and
     * subscribers share one upstream subscription.
     */
    public final Observable stateStream;
    public final DialogManager dialogManager;
    /** The route's icons by name. */
    public final IconSet icons;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ViewCallbacks viewCallbacks = new ViewCallbacks(9);

    /**
     * Steps run in a fixed order: viewHolder before the presenter, the presenter before
     * createStateStream, and the dialog manager last. viewCallbacks is a field initializer, so it
     * already exists when the holder is built.
     */
    public BaseController(Route route) {
        EventTracker eventTracker = EventTracker.forClass(getClass());
        this.logger = eventTracker;
        this.config = route.appServices;
        this.router = route.router;
        this.services = route.serviceLocator;
        this.scheduler = route.scheduler;
        this.icons = new IconSet(route.lookup);
        this.viewHolder = new TripStatusHolder(this.viewCallbacks);
        // createPresenter is a virtual call from the constructor, so subclass field initializers
        // have not run yet when it executes.
        this.presenter = createPresenter();
        onPresenterCreated(this.presenter);
        // StateMapper sees every state before any subscriber does.
        Observable mappedStream = createStateStream().doOnNext(new StateMapper(this, 10));
        LoggingConsumer errorConsumer = new LoggingConsumer(eventTracker, 7);
        // Only errors are observed; the next, complete and terminate hooks get the library's no-op
        // consumer and action.
        Consumer consumer = Functions.emptyConsumer();
        Action action = Functions.EMPTY_ACTION;
        Observable loggedStream = mappedStream.doOnNext(consumer).doOnError(errorConsumer).doOnComplete(action).doAfterTerminate(action);
        // One shared subscription for all observers, released when the last one leaves.
        this.stateStream = new ObservableRefCount<>(new ObservablePublish<>(loggedStream));
        this.config.prepare();
        ViewSupplier viewSupplier = new ViewSupplier(this, 0);
        ViewSupplier viewAttachedSupplier = new ViewSupplier(this, 1);
        DialogManager manager = new DialogManager();
        manager.logger = EventTracker.forClass(DialogManager.class);
        manager.name = "";
        // The dialog manager gets the current view (kind 0, wrapped in a SwitchSupplier) and a
        // Boolean "is a view attached" supplier (kind 1).
        manager.viewSupplier = new SwitchSupplier(viewSupplier, 8);
        manager.viewAttachedSupplier = viewAttachedSupplier;
        this.dialogManager = manager;
    }

    public final void handleDialogChoice(DialogAction action) {
        DialogManager manager = this.dialogManager;
        // A choice with no pending request is ignored and not logged.
        if (((DialogRequest) manager.pendingRequest) != null) {
            ((EventTracker) manager.logger).info("dialogActionChosen ".concat(String.valueOf(action)));
            DialogRequest request = (DialogRequest) manager.pendingRequest;
            String requestName = request.requestName;
            DialogHandle dialog = (DialogHandle) request.dialog;
            // The request is cleared before the screen is called, so a repeated choice for the
            // same request finds nothing pending.
            manager.pendingRequest = null;
            DialogCallback callback = (DialogCallback) manager.callback;
            // getClass() on a null callback throws NullPointerException, so attach must have run
            // before any dialog choice arrives.
            callback.getClass();
            ((RequestScreen) callback.screen).onDialogAction(requestName, action, dialog);
        }
    }

    /** The scheduler view events are delivered on (the route's main-thread scheduler). */
    @Override // bindings.BindingContext
    public final io.reactivex.rxjava3.core.Scheduler getScheduler() {
        return this.scheduler;
    }

    /** Attaches the controller to its screen: the choices made in its dialogs go to that screen. */
    public final void attach(RequestScreen screen) {
        this.dialogManager.callback = new DialogCallback(screen);
    }

    public abstract ScreenModel createPresenter();

    /**
     * Runs inside the constructor right after createPresenter, before createStateStream, so a
     * subclass can keep the screen model under its own names for createStateStream to read.
     */
    protected void onPresenterCreated(ScreenModel presenter) {
    }

    public abstract Observable createStateStream();

    public final DistanceLocalizator getDistanceLocalizer(MeasurementSystem measurementSystem) {
        AppServices appServices = this.config;
        // A null system is logged with a DebugException for its stack trace, but the call still
        // goes on and caches a localizator for null.
        if (measurementSystem == null) {
            appServices.getClass();
            DebugException exception = new DebugException();
            appServices.logger.error("Getting distance localizator with null measurement system", exception);
        }
        // A cached localizator is only reused for the same measurement system.
        MeasurementSystem current = appServices.measurementSystem;
        // Example: with A cached and B requested, equals fails, the cached localizator is dropped
        // and B is recorded, so a new one is built for B. A second request for B keeps the cached
        // one.
        if (current == null || !current.equals(measurementSystem)) {
            appServices.distanceLocalizator = null;
            appServices.measurementSystem = measurementSystem;
        }
        // The result is written back to AppServices, so every controller sharing that AppServices
        // sees the same cached instance.
        return appServices.distanceLocalizator = (DistanceLocalizator) CollectionUtils.getOrCreate(
                appServices.distanceLocalizator, new DistanceLocalizatorFactory(21, appServices, measurementSystem));
    }

    public final FareCalculator getFareCalculator() {
        AppServices appServices = this.config;
        return appServices.fareCalculator = (FareCalculator) CollectionUtils.getOrCreate(
                appServices.fareCalculator, new ServiceFactory(appServices, 0));
    }

    public final TariffStore getTariffStore() {
        AppServices appServices = this.config;
        return appServices.tariffStore = (TariffStore) CollectionUtils.getOrCreate(
                appServices.tariffStore, new ServiceFactory(appServices, 5));
    }

    public abstract void initialize(RouteEvent event);

    public final void setView(ControllerView view) {
        TripStatusHolder holder = this.viewHolder;
        ControllerView current = (ControllerView) holder.view;
        // Setting the same view again sends no detach or attach, and only a non-null repeat is
        // logged.
        if (current == view) {
            if (view != null) {
                Object[] args = {view, holder};
                ((EventTracker) holder.logger).warn("View {} is already set to controller {}", args);
            }
        } else {
            ViewListener listener = (ViewListener) holder.listener;
            if (current != null) {
                // The old view is detached before the new one is stored or attached.
                listener.onViewDetached(current);
            }
            ControllerView newView;
            // While the holder is inactive a new view is refused and reset.
            if (!holder.active && view != null) {
                ViewState state = ViewState.NONE;
                if (view instanceof StatefulView) {
                    ((StatefulView) view).setState(state);
                }
                newView = null;
            } else {
                newView = view;
            }
            holder.view = newView;
            if (newView != null) {
                try {
                    listener.onViewAttached(newView);
                } catch (ClassCastException e) {
                    throw new RuntimeException(MessageFormatter.concat("Unable to cast ", newView.getClass().getName(),
                            " to interface of view for controller ", TripStatusHolder.class.getName()), e);
                }
            }
        }
        DialogManager manager = this.dialogManager;
        // This branch follows the argument, not the stored view: a view refused above still
        // triggers showPending.
        if (view == null) {
            DialogRequest request = (DialogRequest) manager.pendingRequest;
            if (request != null) {
                DialogHandle dialog = (DialogHandle) request.dialog;
                if (dialog != null) {
                    ((ScreenDialog) dialog).dismiss();
                }
                request.dialog = null;
            }
        } else {
            manager.showPending();
        }
    }

    public void handleDialogAction(DialogAction action) {
        handleDialogChoice(action);
    }

    public void bindView(Object view) {
        setView((ControllerView) view);
    }

    @Override // component.AppContext
    public final void addViewListener(ViewListener listener) {
        this.viewCallbacks.addListener(listener);
    }

    public final RouteCache getRouteCache() {
        AppServices appServices = this.config;
        return appServices.routeCache = (RouteCache) CollectionUtils.getOrCreate(
                appServices.routeCache, new RouteCacheFactory(appServices, 1));
    }

    public final Optional<ControllerView> getViewIfAttached() {
        // Empty when no view is set or when the inactive holder refused one.
        return Optional.ofNullable((ControllerView) this.viewHolder.view);
    }
}
