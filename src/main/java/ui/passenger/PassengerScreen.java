package ui.passenger;

import app.places.IntKey;
import app.presentation.BaseBinding;
import app.routing.Route;

import icons.IconSet;

import java.util.function.Function;

import model.ConnectivityListener;
import model.LocationListener;
import model.PassengerState;
import model.PlaceModel;

import app.navigation.Navigator;

import orders.OrderTextProvider;

import state.PassengerScreenController;
import state.StateHolder;

import strings.OrderTexts;

/**
 * Binds the order confirmation screen (kind 0) to its view state, a PassengerScreenState: the
 * header and button holders, the stops line on the address view and the confirm state on the
 * confirm button. It gives the screen its texts (texts.provide()) and its icons by name, and its
 * header line (displayModel()); the texts are the app's texts (the service locator's texts, an
 * app.strings.LocalizedStrings, which is also an OrderTextProvider).
 */
public final class PassengerScreen extends BaseBinding {
    public final Object viewState;
    public final IconSet icons;
    public final Texts texts;
    /** Where the screen's navigation goes; set by the presenter that uses the screen. */
    public Navigator navigator;

    public PassengerScreen(Route route, int kind) {
        super(route, kind, createViewState(kind));
        this.viewState = viewModel;
        this.icons = iconProvider;
        this.texts = new Texts(route, iconProvider);
    }

    private static Object createViewState(int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("No passenger screen of kind " + kind);
        }
        PassengerScreenState state = new PassengerScreenState(null);
        // The header parts have no view of their own on the confirmation activity; they keep their state.
        Function noView = view -> null;
        state.locationListener = new LocationListener(state, noView);
        state.connectivityListener = new ConnectivityListener(state, noView);
        state.placeHolder = new PlaceModel(state, noView);
        state.stopsModel = new PassengerScreenController(state, new PassengerViewExtractor(0));
        state.confirmState = new PassengerState(state, new PassengerViewExtractor(1));
        state.editState = new PassengerState(state, noView);
        state.faresModel = new PassengerScreenController(state, noView);
        state.primaryWatcher = new StateHolder(state, noView);
        state.secondaryWatcher = new StateHolder(state, noView);
        state.couponWatcher = new StateHolder(state, noView);
        state.fareWatcher = new StateHolder(state, noView);
        state.stopWatcher = new StateHolder(state, noView);
        state.waypointWatcher = new StateHolder(state, noView);
        return state;
    }

    /** The header line of the screen: the order being set up, its details and its icons. */
    public Header displayModel() {
        return new Header((OrderTextProvider) route.serviceLocator.texts(), icons);
    }

    /** Gives the screen's texts in the locale in force when asked. */
    public static final class Texts {
        public final Route route;
        public final IconSet icons;

        public Texts(Route route, IconSet icons) {
            this.route = route;
            this.icons = icons;
        }

        public OrderTexts provide() {
            return new OrderTexts((OrderTextProvider) route.serviceLocator.texts(), icons);
        }
    }

    /** The header line: title and subtitle (the confirm button's label) texts, and the icons before ("PICKUP") and after ("CROSS") it. */
    public static final class Header {
        public final OrderTextProvider texts;
        public final IconSet icons;

        public Header(OrderTextProvider texts, IconSet icons) {
            this.texts = texts;
            this.icons = icons;
        }

        public String title() {
            return texts.getSetupOrderLabel();
        }

        public String subtitle() {
            return texts.confirmOrderText();
        }

        public IntKey leadingIcon() {
            return icons.get("PICKUP");
        }

        public IntKey trailingIcon() {
            return icons.get("CROSS");
        }
    }
}
