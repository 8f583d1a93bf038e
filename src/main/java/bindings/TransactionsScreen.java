package bindings;

import app.features.FeatureFlags;
import icons.IconSet;
import app.presentation.BaseBinding;
import app.route.RouteEvent;
import app.routing.Route;

import io.reactivex.rxjava3.subjects.PublishSubject;

import locator.ServiceLocator;

import widgets.TransactionsLayout;

/**
 * Binds the transactions screen (kind 8) to its TransactionsLayout: its icons, its texts (through
 * localization) and the feature switches; what its buttons report comes out as events.
 */
public final class TransactionsScreen extends BaseBinding {
    public final TransactionsLayout layout;
    public final IconSet icons;
    public final ServiceLocator localization;
    /** What the screen's buttons report (walletevents.TransactionsEvent), for its presenter. */
    public final PublishSubject<RouteEvent> events = PublishSubject.create();

    public TransactionsScreen(Route route, int kind) {
        super(route, kind, new TransactionsLayout());
        this.layout = (TransactionsLayout) viewModel;
        this.icons = iconProvider;
        this.localization = route.serviceLocator;
    }

    public FeatureFlags getFlags() {
        return localization.featureFlags();
    }
}
