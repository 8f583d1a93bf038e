package app.payment;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/** The saved places screen's presenter. */
public final class PlacesPresenter extends OrderScreen {
    public PlacesPresenter(ScreenContext resources) {
        super(resources);
    }

    /** Sends a view command that carries no value. */
    public void sendViewCommand(Enum command) {
        emit(command, null);
    }
}
