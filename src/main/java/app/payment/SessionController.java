/*
 * Runs three screens from one class, selected by mode: 0 shows an about screen, 1 picks a tip, and
 * 2 edits pickup details. initDependencies builds the mode's presenter and binds its views,
 * onStart loads the mode's data, getTransition picks the animation, and onEvent handles the mode's
 * actions. The model field holds a different object per mode: a ModelHolder around an
 * AccountService, the notifier later read as TipOptions, or the OrderStream given to the second
 * constructor. Each later method casts model back, so a mode must keep its model type.
 */
package app.payment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;

import java.util.Objects;
import java.util.Optional;

import app.account.AccountService;
import app.recycler.TipsMapper;
import transition.TransitionType;
import app.booking.TipOptions;
import app.booking.filter.OrderStream;
import app.util.LocationUtils;
import util.Texts;
import app.connection3.ActionTask;
import app.di.AppComponent;
import app.dispatch5.MessagingAdapter;
import app.context.ScreenContext;
import app.events.AboutAction;
import app.events.AboutEvent;
import app.events.PickupDetailsAction;
import app.events.PickupDetailsEvent;
import app.events.TipAction;
import app.events.TipEvent;
import app.remote.ApiService;
import app.forms.PickupDetailsBinding;
import app.holder.CallbackAdapter;
import app.info.AboutController;
import app.layouts.AboutBinding;
import app.messages.TransferRecord;
import app.model.Address3;
import app.order.flow.OrderScreen;
import app.presentation.ScreenBinding;
import app.presentation.TipsBinding;
import app.route.RouteEvent;
import app.topup.CallbackConsumer;
import app.util.helpers.Utils;
import app.values.ValueHolders;
import app.viewstate.AboutViewState;
import app.viewstate.PickupDetails;
import app.viewstate.PickupDetailsEffect;
import app.viewstate.PickupDetailsEffectType;
import app.wrap.ModelHolder;

public final class SessionController extends OrderScreen {
    public final int mode;
    public Object model;

    public SessionController(ScreenContext resources, int mode) {
        // Set before super(), whose initDependencies picks the mode's branch.
        this.mode = mode;
        super(resources);
    }

    @Override
    public final void initDependencies(AppComponent component) {
        // Modes 0 and 1 set model here; mode 2 gets its model from the OrderStream constructor.
        switch (mode) {
            case 0 -> {
                // Each branch takes the account manager from the parent component, cast to
                // AppComponent, and checks it before building its controller.
                var manager = ((AppComponent) component.parent).getAccountManager2();
                Utils.checkNotNull(manager);
                var controller = new AboutController(manager, 2);
                var displayable = controller.getDisplayable();
                var binding = (AboutBinding) controller.binding;
                binding.toolbar.setNavigationIcon(controller.icons.get("ARROW_LEFT"));
                binding.toolbar.setTitle(controller.config.current().getAboutTitle());
                binding.referralRules.setText(displayable.getAboutDescription());
                binding.referralStatus.setOnClickListener(new MessagingAdapter(16, controller, displayable));
                presenter = controller;
                model = new ModelHolder((AccountService) component.accountProvider.get(), 5);
            }
            case 1 -> {
                var manager = ((AppComponent) component.parent).getAccountManager2();
                Utils.checkNotNull(manager);
                var controller = new ScreenBinding(manager, 0);
                var binding = (TipsBinding) controller.binding;
                binding.titleView.setText(controller.config.current().getTipsTitle());
                binding.tipSelector.setListener(new CallbackAdapter(controller, 11));
                presenter = controller;
                model = component.createNotifier();
            }
            default -> {
                var manager = ((AppComponent) component.parent).getAccountManager2();
                Utils.checkNotNull(manager);
                var controller = new ScreenBinding(manager, 7);
                var displayable = controller.getDisplayable();
                var binding = (PickupDetailsBinding) controller.binding;
                binding.toolbar.setNavigationIcon(controller.icons.get("CROSS"));
                binding.toolbar.setTitle(controller.config.current().getPickupDetailsTitle());
                binding.addressCommentInput.setHint(displayable.getAddressCommentHint());
                binding.orderCommentInput.setHint(displayable.getOrderCommentHint());
                binding.saveButton.setText(displayable.getSaveLabel());
                presenter = controller;
            }
        }
    }

    @Override
    public final void onStart() {
        var disposables = this.disposables;
        super.onStart();
        switch (mode) {
            case 0 -> {
                // The API settings are read as a TransferRecord that supplies the app name and
                // link shown on the about screen.
                var details = (TransferRecord) getApi().settings;
                setViewState(AboutViewState.SET_APP_NAME, details.appName);
                setViewState(AboutViewState.SET_APP_LINK, details.appLink);
                var store = ((AccountService) ((ModelHolder) model).value).store;
                // Loads every stored account, passes the result to CallbackConsumer kind 15, and
                // keeps the subscription with the screen's other disposables.
                disposables.addAll(store.loader.load(store.accounts.values()).subscribe(new CallbackConsumer(this, 15)));
            }
            // Tip options are observed for as long as the subscription lives, and each emission
            // goes to CallbackConsumer kind 16.
            case 1 -> disposables.addAll(((TipOptions) model).observeTips().subscribe(new CallbackConsumer(this, 16)));
            default -> {
                var disposable = (OrderStream) model;
                // The default details come from session item 0, the pickup point. They are its
                // address comment, or null when the point or its address is missing, plus the
                // saved order note, or null when the Optional is empty.
                var info = disposable.session.getItem(0);
                var point = info.address;
                var address = point == null ? null : point.address;
                var coordinate = address == null ? null : address.comment;
                sendEffect(new PickupDetailsEffect(PickupDetailsEffectType.SET_DEFAULT_DETAILS, new PickupDetails(coordinate,
                        (String) ((Optional) ValueHolders.valueOf(disposable.notes)).orElse(null))));
            }
        }
    }

    @Override
    public TransitionType getTransition() {
        // Mode 1 fades, mode 2 slides toward the bottom, and mode 0 keeps the inherited
        // transition.
        return mode == 1 ? TransitionType.FADE : mode == 2 ? TransitionType.TO_BOTTOM : super.getTransition();
    }

    @Override
    public final void onEvent(RouteEvent event) {
        switch (mode) {
            case 0 -> {
                // Any about action other than EXIT is ignored.
                if (((AboutEvent) event).type == AboutAction.EXIT) close();
            }
            case 1 -> {
                var e = (TipEvent) event;
                // Ordinal 0 closes the screen, ordinal 1 applies the chosen tip.
                var ordinal = ((TipAction) e.type).ordinal();
                if (ordinal == 0) {
                    close();
                } else if (ordinal == 1) {
                    // For the apply action, e.data must be a Double; unboxing throws on null.
                    double amount = (Double) e.data;
                    var source = ((TipOptions) model).source;
                    // take(1L) uses only the first emission of the API observable, so a tap saves
                    // the tip once rather than again on every later change.
                    Observable observable = ((ApiService) source.hiddenViews).observe()
                            .take(1L)
                            .map(new TipsMapper(source, 0));
                    // The chosen amount is captured once here and applied to the account source
                    // through TipUpdateFunction.
                    // The chosen tip replaces a saved one (TipsSaver, which keeps a saved tip, is the old tip's move).
                    io.reactivex.rxjava3.functions.Function<Boolean, io.reactivex.rxjava3.core.CompletableSource> update =
                            noneSaved -> ((ApiService) source.hiddenViews).saveTip(amount);
                    // With delayErrors false, an error from observing or saving ends the stream at
                    // once. Completion is handled by ActionTask kind 13, and the subscription is
                    // kept in disposables.
                    this.disposables.addAll(new ObservableFlatMapCompletableCompletable<>(observable, update, false)
                            .subscribe(new ActionTask(this, 13)));
                }
            }
            default -> {
                var e = (PickupDetailsEvent) event;
                // Ordinal 0 closes the screen, ordinal 1 saves the entered details.
                var ordinal = ((PickupDetailsAction) e.type).ordinal();
                if (ordinal == 0) {
                    close();
                } else if (ordinal == 1) {
                    var details = (PickupDetails) e.data;
                    var disposable = (OrderStream) this.model;
                    var optional = (Optional) ValueHolders.valueOf(disposable.notes);
                    // The order note is written only when it differs from the stored one. It is
                    // passed through Texts.normalize and wrapped with ofNullable, so a null
                    // normalized value stores an empty Optional.
                    if (!Objects.equals((String) optional.orElse(null), details.orderComment)) {
                        disposable.notes.update(Optional.ofNullable(Texts.normalize(details.orderComment)));
                    }
                    var session = disposable.session;
                    var info = session.getItem(0);
                    var point = info.address;
                    var address = point == null ? null : point.address;
                    var address1 = address == null ? null : address.comment;
                    var location = details.addressComment;
                    // The address comment changes only when a pickup point exists and its comment
                    // differs. The point is copied, and the copy replaces item 0 instead of the
                    // point being edited in place. For example, stored null and entered "Gate 3"
                    // differ, so a copy with comment "Gate 3" replaces item 0.
                    if (point != null && !Objects.equals(address1, location)) {
                        var copy = point.copy();
                        var target = copy.address;
                        // A point that has a location but no address gets a new Address3 built
                        // from its coordinates, so the comment has an address to sit on.
                        if (target == null) {
                            var coordinates = copy.location;
                            var geoPoint = LocationUtils.toGeoPoint(coordinates);
                            target = new Address3(geoPoint);
                            copy.address = target;
                        }
                        target.comment = location;
                        session.replaceItem(0, session.createItem(copy));
                    }
                    // The screen closes after saving whether or not anything changed.
                    close();
                }
            }
        }
    }

    /**
     * Fixes mode 2 and supplies the OrderStream that the pickup-details branch reads in onStart
     * and onEvent.
     */
    public SessionController(ScreenContext resources, OrderStream model) {
        this.mode = 2;
        super(resources);
        this.model = model;
    }
}
