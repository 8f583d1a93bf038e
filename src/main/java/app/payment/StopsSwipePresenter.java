package app.payment;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;
import app.viewstate.StopsViewEvent;

/** The stops screen's presenter that shows, once, how a stop row is swiped away. */
public final class StopsSwipePresenter extends OrderScreen {
    public StopsSwipePresenter(ScreenContext resources) {
        super(resources);
    }

    /** Sends the event's command with its value to the view. */
    public void sendViewEvent(StopsViewEvent event) {
        emit(event.command, event.value);
    }
}
