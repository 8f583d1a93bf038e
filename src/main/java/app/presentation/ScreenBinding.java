package app.presentation;

import app.forms.PickupDetailsBinding;
import app.logging.EventTracker;
import app.onboarding.OnboardingState;
import app.preorder.PreorderState;
import app.profile.ProfileViewModel;
import app.promo.ui.PromoViewModel;
import app.rating.RatingState;
import app.routing.Route;
import app.text.ScreenTexts;
import app.wallet.ui.WalletViewModel;

import display.Displayable;

import icons.IconSet;

import locator.ServiceLocator;

import routing.Router;

import transition.TransitionType;

/**
 * Binds one simple screen to its view model; the kind picks the screen: 0 tips, 2 promotions,
 * 3 onboarding, 4 a point on the map (selectonmap.SelectOnMapState: the parts its page shows its presenter's commands on),
 * 5 wallet, 6 profile, 7 pickup details, 8 preorder, 9 rating. The view model is
 * reachable as root, viewModel and binding (one object under the names its presenters use).
 */
public final class ScreenBinding extends BaseBinding {
    public final Object root;
    public final Object binding;
    public final IconSet icons;
    /** The strings of the locale in force. */
    public final CurrentStrings translations;
    /** The screen titles; the same strings as translations. */
    public final CurrentStrings config;
    public final ScreenConfig screenConfig = new ScreenConfig();
    private final EventTracker logger = EventTracker.forClass(ScreenBinding.class);

    public ScreenBinding(Route route, int kind) {
        super(route, kind, createViewModel(kind));
        this.root = viewModel;
        this.binding = viewModel;
        this.icons = iconProvider;
        this.translations = new CurrentStrings(route.serviceLocator);
        this.config = translations;
    }

    private static Object createViewModel(int kind) {
        return switch (kind) {
            case 0 -> new TipsBinding();
            case 2 -> new PromoViewModel();
            case 3 -> new OnboardingState();
            case 4 -> new selectonmap.SelectOnMapState();
            case 5 -> new WalletViewModel();
            case 6 -> new ProfileViewModel();
            case 7 -> new PickupDetailsBinding();
            case 8 -> new PreorderState();
            case 9 -> new RatingState();
            default -> throw new IllegalArgumentException("No screen binding of kind " + kind);
        };
    }

    /** The titles, labels and hints of the screen, in the locale in force. */
    public ScreenTexts createModel() {
        return route.serviceLocator.screenStrings();
    }

    /** The app's texts provider, which is also its Displayable (both are the app's LocalizedStrings). */
    public Displayable getDisplayable() {
        return (Displayable) route.serviceLocator.texts();
    }

    public Router getRouter() {
        return route.router;
    }

    /** Logs a router call made for this screen. */
    public void logCall(String method, Object argument, TransitionType transition) {
        logger.debug("%s(%s, %s)", method, argument, transition);
    }

    /** Hands out the strings of the locale in force each time they are asked for. */
    public static final class CurrentStrings {
        private final ServiceLocator locator;

        public CurrentStrings(ServiceLocator locator) {
            this.locator = locator;
        }

        public ScreenStrings current() {
            return locator.screenStrings();
        }
    }

    /** How the screen opens the screens it leads to. */
    public static final class ScreenConfig {
        public TransitionType openTransition = TransitionType.DEFAULT_SYSTEM;
    }
}
