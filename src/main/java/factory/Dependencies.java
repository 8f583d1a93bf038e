package factory;

import app.context.ScreenContext;
import app.router.ActivityRouter;
import app.signup.ScreenController;
import app.strings.StringProvider;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * What a parent screen hands to the screens it opens: the screen context, which the screen
 * suppliers pass on as router and the screens read as context or resourceHolder, and the way it
 * opens them. open builds a child screen from the supplier when the parent has no child open yet,
 * hands the child's screen id to the handler (which shows it) and emits the child's result; the
 * callers reach it under several names (router, navigator, screens, source, launcher, resolver and the
 * methods below), all this one object.
 */
public class Dependencies implements ScreenContext {
    public final Dependencies router;
    public final Dependencies navigator;
    public final Dependencies screens;
    public final Dependencies source;
    public final Dependencies launcher;
    public final Dependencies resolver;
    public final Dependencies dialogs;
    public final Dependencies confirmations;
    public final ScreenContext context;
    public final ScreenContext resourceHolder;
    /** The same context as context, under the name the screen builders read it by. */
    public final ScreenContext services;
    /** The same object, under the name the trip screen shows its dialogs by. */
    public final Dependencies dialogShower;
    /** Opens the activity that shows a child screen: the router of the activity in front when this was made, or when it last opened a child. */
    public ActivityRouter activityRouter = app.startup.App.instance != null ? app.startup.App.instance.activityRouter : null;

    public Dependencies(ScreenContext context) {
        this.context = context;
        this.resourceHolder = context;
        this.services = context;
        this.router = this;
        this.navigator = this;
        this.screens = this;
        this.source = this;
        this.launcher = this;
        this.resolver = this;
        this.dialogs = this;
        this.confirmations = this;
        this.dialogShower = this;
    }

    @Override
    public StringProvider strings() {
        return context.strings();
    }

    /**
     * Opens the add-card page (a PaymentScreen with the items) and emits TRUE once it saved a card (OptionalMapper 27): the card
     * step of a top-up with no saved card among its card accounts, home's debt row's and the wallet screens' (WalletMapper 1,
     * CouponListFunction 0).
     */
    public Maybe resolveWith(ScreenController parent, List items) {
        return open(parent, new IndexedListSupplier(this, items, 4), new ResultHandler(this, 6))
                .mapOptional(state -> java.util.Optional.ofNullable(((app.payment.PaymentScreen) state).selectedMethod))
                .map(new app.registration.OptionalMapper(27));
    }

    /**
     * Opens a child of parent through the application's controller cache (parent.requests);
     * nothing is built until the result is subscribed to, and a parent that already has a child
     * open gets an empty result.
     */
    public Maybe open(ScreenController parent, Supplier screenSupplier, Consumer handler) {
        // The session graph's shared Dependencies are made before any activity is in front: a child shows in the one in front now.
        if (app.startup.App.instance != null && app.startup.App.instance.activityRouter != null) activityRouter = app.startup.App.instance.activityRouter;
        return parent.requests.request(parent, screenSupplier, handler);
    }

    /** The same as open. */
    public Maybe observe(ScreenController parent, Supplier screenSupplier, Consumer handler) {
        return open(parent, screenSupplier, handler);
    }

    /** The same as open. */
    public Maybe openForResult(ScreenController parent, Supplier screenSupplier, Consumer handler) {
        return open(parent, screenSupplier, handler);
    }

    /** The same as open. */
    public Maybe load(ScreenController parent, Supplier screenSupplier, Consumer handler) {
        return open(parent, screenSupplier, handler);
    }

    /** The same as open. */
    public Maybe launch(ScreenController parent, Supplier screenSupplier, Consumer handler) {
        return open(parent, screenSupplier, handler);
    }

    /** The same as open. */
    public Maybe start(ScreenController parent, Supplier screenSupplier, Consumer handler) {
        return open(parent, screenSupplier, handler);
    }

    /** The same as open. */
    public Maybe create(ScreenController parent, Supplier screenSupplier, Consumer handler) {
        return open(parent, screenSupplier, handler);
    }

    /** The same as open. */
    public Maybe navigate(ScreenController parent, Supplier screenSupplier, Consumer handler) {
        return open(parent, screenSupplier, handler);
    }

    /** Opens a screen as open does; completes when it closes (the wallet's transactions flat-map it as a Completable). */
    public Completable startFlow(ScreenController parent, Supplier screenSupplier, Consumer handler) {
        return open(parent, screenSupplier, handler).ignoreElement();
    }

    /** The same as open. */
    public Maybe resolve(ScreenController parent, Supplier screenSupplier, Consumer handler) {
        return open(parent, screenSupplier, handler);
    }

    /** Opens a dialog screen as open does; completes when it closes, whatever was chosen. */
    public Completable show(ScreenController parent, Supplier dialogSupplier, Consumer handler) {
        return open(parent, dialogSupplier, handler).ignoreElement();
    }

    /** Opens a dialog screen as open does; emits what was chosen in it, or completes empty. */
    public Maybe showForResult(ScreenController parent, Supplier dialogSupplier, Consumer handler) {
        return open(parent, dialogSupplier, handler);
    }

    /** The same as open, under the name the confirmation dialogs are opened by. */
    public Maybe confirm(ScreenController parent, Supplier dialogSupplier, Consumer handler) {
        return open(parent, dialogSupplier, handler);
    }

    /**
     * Opens the screen that edits the route point a request names in the order summary's state;
     * emits where the flow goes next (an app.order.flow.NavigationAction), or completes empty when
     * the screen closes without an edit.
     */
    public Maybe editWaypoint(ScreenController parent, orderflow.OrderState state, navigation.WaypointRequest request) {
        return open(parent, new screenfactory.ScreenFactories(30, this, new android.util.Pair(state, request)), new ScreenResultHandler(this, 30));
    }

    /** The same as open, under another name the confirmation dialogs are opened by. */
    public Maybe ask(ScreenController parent, Supplier dialogSupplier, Consumer handler) {
        return open(parent, dialogSupplier, handler);
    }
}
