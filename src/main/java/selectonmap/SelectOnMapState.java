package selectonmap;

import app.passenger.mapping.PassengerFunctionMapper;

import state.ButtonHolder;
import state.PassengerScreenStateHolder;
import state.ScreenModel;
import state.StateHolder;
import state.ToggleHolder;

/**
 * The map point page's parts, each bound to its view of PassengerSelectOnMapActivity: the address under the
 * pin, the title and subtitle, the address list, the state (shown while the point is being worked out) and the
 * confirm button.
 */
public final class SelectOnMapState extends ScreenModel {
    public final StateHolder address = new StateHolder(this, new PassengerFunctionMapper(7));
    public final StateHolder title = new StateHolder(this, new PassengerFunctionMapper(8));
    public final StateHolder subtitle = new StateHolder(this, new PassengerFunctionMapper(9));
    public final PassengerScreenStateHolder addresses = new PassengerScreenStateHolder(this, new PassengerFunctionMapper(10));
    public final ToggleHolder state = new ToggleHolder(this, new PassengerFunctionMapper(11));
    public final ButtonHolder confirmButton = new ButtonHolder(this, new PassengerFunctionMapper(12));

    public SelectOnMapState() {
        super(null);
    }
}
