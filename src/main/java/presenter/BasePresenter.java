/*
 * Presenter base that builds three components: navigation, dialog and trip worker. All three share
 * one PendingQueue. attachView accepts only a PassengerRideScreen, and after the superclass
 * attaches it, the queue is emptied.
 */
package presenter;

import app.core.AppContext;
import component.ComponentPresenter;
import component.NavigationComponent;

import app.codec.SwitchSupplier;
import app.passenger.mapping.PassengerFunctionMapper;

import queue.PendingQueue;

import worker.DialogComponent;
import worker.TripWorker;

import view.PassengerRideScreen;

public abstract class BasePresenter extends ComponentPresenter {
    public final PendingQueue pendingQueue;
    public final NavigationComponent navigationPresenter;
    public final DialogComponent dialogPresenter;
    public final TripWorker tripWorker;

    public BasePresenter(AppContext appContext) {
        super(appContext);
        PendingQueue queue = new PendingQueue(1);
        this.pendingQueue = queue;
        PassengerFunctionMapper passengerFunctionMapper = new PassengerFunctionMapper(28);
        this.navigationPresenter = new NavigationComponent(this, passengerFunctionMapper, queue);
        PassengerFunctionMapper passengerFunctionMapper2 = new PassengerFunctionMapper(29);
        this.dialogPresenter = new DialogComponent(this, passengerFunctionMapper2, queue);
        MappingFunction mappingFunction = new MappingFunction(0);
        // MappingFunction kind 0 gives the trip worker the screen widget from a
        // PassengerRideScreenBase view.
        this.tripWorker = new TripWorker(this, mappingFunction, queue);
        new SwitchSupplier(this, 10);
    }

    @Override
    public final void attachView(Object obj) {
        super.attachView((PassengerRideScreen) obj);
        // Anything queued before this attach is dropped, whichever component queued it.
        this.pendingQueue.items.clear();
    }
}
