package views;

import app.presentation.BaseBinding;
import app.presentation.ScreenStrings;
import app.routing.Route;

import bindings.OrderBinding;

import icons.IconSet;

import orders.OrderTextProvider;

import strings.OrderStrings;

/**
 * Binds the order screen (kind 2) to its header and action bar state (an OrderBinding, also
 * binding): gives its icons by name, its texts (the app's texts, which are also an
 * OrderTextProvider) and the simple screens' strings (texts.strings()).
 */
public final class OrderView extends BaseBinding {
    public final Object binding;
    public final IconSet icons;
    public final Texts texts;
    /** Tracks the screen's views; set by the presenter that uses the screen. */
    public Object tracker;

    public OrderView(Route route, int kind) {
        super(route, kind, createBinding(kind));
        this.binding = viewModel;
        this.icons = iconProvider;
        this.texts = new Texts(route);
    }

    private static Object createBinding(int kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("No order view of kind " + kind);
        }
        return new OrderBinding();
    }

    public OrderStrings orderStrings() {
        return new OrderStrings((OrderTextProvider) route.serviceLocator.texts(), icons);
    }

    /** The texts of the simple screens (back, save and the like), in the locale in force when asked. */
    public static final class Texts {
        public final Route route;

        public Texts(Route route) {
            this.route = route;
        }

        public ScreenStrings strings() {
            return route.serviceLocator.screenStrings();
        }
    }
}
