package streams;

import app.route.RouteEvent;

import io.reactivex.rxjava3.functions.Consumer;

import presenter.BaseController;

/** Kind 10: hands each event of a controller's event stream to the controller's initialize (the stops screen's field reports, StopQuery, are no events). */
public final class StateMapper implements Consumer {
    public final BaseController controller;
    public final int kind;

    public StateMapper(BaseController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        if (event instanceof RouteEvent) controller.initialize((RouteEvent) event);
    }
}
