package bindings;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

import widgets.ToolbarItem;

/**
 * The view state of the order screen's header and action bar: the progress bar, the back and
 * high-demand buttons, the title and subtitle, the pickup and dropoff icons around the action
 * text, the action button and the footer. The holders keep their state; the screen has no views
 * of its own for them.
 */
public final class OrderBinding extends ScreenModel {
    public final StateHolder progressBar;
    public final ToolbarItem backButton;
    public final ToolbarItem highDemandButton;
    public final StateHolder titleView;
    public final StateHolder subtitleView;
    public final ToolbarItem primaryIcon;
    public final StateHolder actionText;
    public final ToolbarItem secondaryIcon;
    public final ToolbarItem actionButton;
    public final StateHolder footerView;

    public OrderBinding() {
        super(null);
        Function noView = view -> null;
        progressBar = new StateHolder(this, noView);
        backButton = new ToolbarItem(this, noView);
        highDemandButton = new ToolbarItem(this, noView);
        titleView = new StateHolder(this, noView);
        subtitleView = new StateHolder(this, noView);
        primaryIcon = new ToolbarItem(this, noView);
        actionText = new StateHolder(this, noView);
        secondaryIcon = new ToolbarItem(this, noView);
        actionButton = new ToolbarItem(this, noView);
        footerView = new StateHolder(this, noView);
    }
}
