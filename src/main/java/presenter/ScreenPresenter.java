/*
 * Adds four components to BasePresenter. Each one gets this presenter and a MappingFunction of
 * kind 1 to 4, which reads address, payment card, input and label parts from a TripRoute view.
 */
package presenter;

import app.core.AppContext;
import state.PassengerScreenController;
import state.StateHolder;
import component.TimerComponent;
import component.TripOptionsComponent;

public abstract class ScreenPresenter extends BasePresenter {
    public final TripOptionsComponent tripOptions;
    public final PassengerScreenController paymentPresenter;
    public final StateHolder locationPresenter;
    public final TimerComponent timerPresenter;

    public ScreenPresenter(AppContext appContext) {
        super(appContext);
        MappingFunction mappingFunction = new MappingFunction(1);
        this.tripOptions = new TripOptionsComponent(this, mappingFunction);
        MappingFunction mappingFunction2 = new MappingFunction(2);
        this.paymentPresenter = new PassengerScreenController(this, mappingFunction2);
        MappingFunction mappingFunction3 = new MappingFunction(3);
        this.locationPresenter = new StateHolder(this, mappingFunction3);
        MappingFunction mappingFunction4 = new MappingFunction(4);
        TimerComponent timerComponent = new TimerComponent(this, mappingFunction4);
        this.timerPresenter = timerComponent;
        // The timer component starts disabled.
        timerComponent.setEnabled(false);
    }
}
