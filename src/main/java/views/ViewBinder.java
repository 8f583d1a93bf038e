package views;

import app.presentation.BaseBinding;
import app.routing.Route;
import app.strings.LocalizedStrings;

import icons.IconSet;

/**
 * Binds one of the payment screens to its view model; the kind picks the screen: 1 trip complete,
 * 13 coupon activation. The view model is reachable as view.
 */
public final class ViewBinder extends BaseBinding {
    public final Object view;
    public final IconSet icons;

    public ViewBinder(Route route, int kind) {
        super(route, kind, createView(kind));
        this.view = viewModel;
        this.icons = iconProvider;
    }

    private static Object createView(int kind) {
        return switch (kind) {
            case 1 -> new tripcomplete.TripCompleteView();
            case 13 -> new couponview.CouponActivationView();
            default -> throw new IllegalArgumentException("No view binder of kind " + kind);
        };
    }

    /** The app's texts in the locale in force (the service locator's texts are the app's LocalizedStrings). */
    public LocalizedStrings strings() {
        return (LocalizedStrings) route.serviceLocator.texts();
    }
}
