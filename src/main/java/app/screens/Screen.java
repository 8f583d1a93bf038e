package app.screens;

import app.presentation.BaseBinding;
import app.strings.Strings;
import app.ui.ResourceProvider;

import icons.IconSet;

/**
 * Binds a form screen (cancel order, place edit) to its view model, reachable as view; its texts
 * come from stringsSource (this binding).
 */
public abstract class Screen extends BaseBinding {
    public final Object view;
    public final IconSet icons;
    /** This binding, under the name the screens read their texts through. */
    public final Screen stringsSource = this;

    protected Screen(ResourceProvider resources, int kind, Object view) {
        super(resources, kind, view);
        this.view = view;
        this.icons = iconProvider;
    }

    /** The form screens' texts, in the locale in force. */
    public Strings getStrings() {
        return route.serviceLocator.formStrings();
    }
}
