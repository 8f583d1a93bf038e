package app.payment;

import java.util.ArrayList;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/**
 * The ride options screen: the options offered (app.screens.SelectableOption), each marked selected
 * or not, and the coupons that can go with the ride.
 */
public final class OptionsPresenter extends OrderScreen {
    public final ArrayList options;

    public OptionsPresenter(ScreenContext resources, ArrayList options) {
        super(resources);
        this.options = options;
    }
}
