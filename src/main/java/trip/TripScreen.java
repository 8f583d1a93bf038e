package trip;

import maps.MapCallback;
import presenter.ScreenView;

/** The trip screen: the ride on a map with its status, fare and details. */
public interface TripScreen extends ScreenView, PassengerTripHost {
    /** Hands the callback this screen's map once it is ready. */
    void requestMap(MapCallback callback);
}
