package app.settings;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/** The app's settings screen the side menu opens (shown by CustomerSettingsActivity). */
public final class SettingsPresenter extends OrderScreen {
    public SettingsPresenter(ScreenContext resources) {
        super(resources);
    }
}
