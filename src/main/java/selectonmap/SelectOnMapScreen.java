package selectonmap;

import maps.MapCallback;
import presenter.ScreenView;

/** The screen that picks an address by moving the map under a pin. */
public interface SelectOnMapScreen extends ScreenView {
    /** Hands the callback this screen's map once it is ready. */
    void requestMap(MapCallback callback);
}
