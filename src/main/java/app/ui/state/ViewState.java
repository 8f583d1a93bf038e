package app.ui.state;

import app.route.RouteItem;

/** A route item as a screen shows it, and whether its fare is shown. */
public final class ViewState {
    public final RouteItem item;
    public final boolean showFare;

    public ViewState(RouteItem item, boolean showFare) {
        this.item = item;
        this.showFare = showFare;
    }
}
