package streams;

import app.route.RouteEvent;

import io.reactivex.rxjava3.functions.Consumer;

import presenter.BaseController;

/** Kind 10: hands each event of a controller's event stream to the controller's initialize. */
public final class StateMapper implements Consumer {
    public final BaseController controller;
    public final int kind;

    public StateMapper(BaseController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        controller.initialize((RouteEvent) event);
    }
}
