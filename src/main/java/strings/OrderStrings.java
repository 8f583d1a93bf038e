package strings;

import app.places.IntKey;

import icons.IconSet;

import orders.OrderTextProvider;

/** The texts and icons of the order screen's header and action bar, in the locale in force. */
public final class OrderStrings {
    public final OrderTextProvider texts;
    public final IconSet icons;

    public OrderStrings(OrderTextProvider texts, IconSet icons) {
        this.texts = texts;
        this.icons = icons;
    }

    /** The screen's title: the order being set up. */
    public String orderTitle() {
        return texts.getSetupOrderLabel();
    }

    /** The action's text: the call to confirm the order. */
    public String confirmText() {
        return texts.confirmOrderText();
    }

    /** The icon before the action text, from the route's icons ("PICKUP"); null when the route has none. */
    public IntKey pickupIcon() {
        return icons.get("PICKUP");
    }

    /** The icon after the action text ("DROPOFF"); null when the route has none. */
    public IntKey dropoffIcon() {
        return icons.get("DROPOFF");
    }
}
