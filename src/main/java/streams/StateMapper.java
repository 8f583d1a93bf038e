package streams;

import app.route.RouteEvent;

import io.reactivex.rxjava3.functions.Consumer;

import presenter.BaseController;

/**
 * Kind 10: logs each event of a controller's event stream (what the user did). The events are the
 * screen's intents, not the actions its initialize applies, so they are not handed to it.
 */
public final class StateMapper implements Consumer {
    public final BaseController controller;
    public final int kind;

    public StateMapper(BaseController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        controller.logger.debug("Intent: {}", (RouteEvent) event);
    }
}
