package ordersummary;

import maps.MapCallback;
import presenter.ScreenView;

/** The order summary screen: map and services list. */
public interface OrderSummaryScreen extends ScreenView {
    /** Hands the callback this screen's map once it is ready. */
    void requestMap(MapCallback callback);
}
