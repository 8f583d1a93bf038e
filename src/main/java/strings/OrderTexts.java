package strings;

import app.places.IntKey;

import icons.IconSet;

import orders.OrderTextProvider;

/** The texts and icons of the order confirmation screen's header, in the locale in force. */
public final class OrderTexts {
    public final OrderTextProvider texts;
    public final IconSet icons;

    public OrderTexts(OrderTextProvider texts, IconSet icons) {
        this.texts = texts;
        this.icons = icons;
    }

    /** The screen's title: the call to confirm the order. */
    public String screenTitle() {
        return texts.confirmOrderText();
    }

    /** The icon of the fares button, from the route's icons ("FARES"); null when the route has none. */
    public IntKey faresIcon() {
        return icons.get("FARES");
    }
}
