/*
 * One RxJava Consumer that runs a different callback for each integer kind fixed at construction.
 * Kinds 0 to 28 each have their own branch, and every other value takes the last branch. Each
 * branch casts the target, and usually the value, to the types that kind expects, so a kind must
 * be paired with a target and emissions of those types or accept throws ClassCastException. Most
 * branches store the value in a field of the target, push it into a subject, update a presenter
 * with a screen action, or log a Throwable under a fixed message. The consumer keeps no state
 * beyond its two final fields.
 */
package app.topup;

import app.screens.OptionsAction;
import app.screens.OptionsEvent;
import app.ui.state.PlaceAction;
import app.ui.state.PlaceInfo;
import app.screens.PreorderAction;
import app.screens.TipsAction;
import app.screens.TipsInfo;

import android.app.Activity;

import app.booking.TipOptions;
import app.booking.filter.SearchResultLoader;
import app.connection3.ExceptionHandler;
import app.connection3.JobPublisher;
import app.dispatch.CacheHelpers;
import app.dispatch5.CheckoutController;
import app.dispatch5.ResourceHolder;
import app.flow.FlowController;
import app.inappmessaging.CombinedSource;
import app.inappmessaging.OrderBus;
import app.logging.EventTracker;
import app.diagnostics.SafeEventTracker;
import app.messages.CardEvent;
import app.messages.CardEvents;
import app.order.ChildFlowController;
import app.payment.OptionsPresenter;
import app.payment.PlaceEditPresenter;
import app.payment.PreorderPresenter;
import app.payment.SessionController;
import app.places.PermissionHelper;
import app.registry.PaymentType2;
import app.signup.ActionScreen;
import app.signup.ScreenController;
import app.signup.ScreenRegistry;
import app.model2.MobileMoneyPaymentState;
import app.orders.OrderScreen;
import location.LocationItem;
import analytics.Analytics;
import app.util.CollectionUtils;
import app.util.LoadResult;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.model.Address3;
import app.model.AddressBuilder;
import app.model.CancelDetails;
import app.model.Card;
import app.model.ConfigUpdate;

/* Shared consumer; kind selects which callback is run on the target. */
public final class CallbackConsumer implements Consumer {
    /**
     * Chooses the branch in accept. Any value outside 0 to 28 takes the default branch, which
     * expects a CombinedSource target.
     */
    public final int kind;
    /**
     * The object each branch reads or updates. Its runtime type must match the cast made by the
     * chosen kind.
     */
    public final Object target;

    public CallbackConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Only kind 21 sets this to true, when its details are non-null. Kind 17 reads it while it
        // is still false, as the value for ALLOW_SAVE when there is no address.
        boolean flag = false;
        switch (this.kind) {
            case 0:
                // WalletTopUpPresenter.submitTopUp uses kind 0 to store a card fetched from the
                // card service into its walletState.
                Card card = (Card) value;
                ((LocationItem) this.target).card = card;
                return;
            case 1:
                ((CompletableSubject) this.target).onError((Throwable) value);
                return;
            case 2:
                CardEvents response = (CardEvents) value;
                app.cards.CardEventTracker presenter = (app.cards.CardEventTracker) this.target;
                // getClass() here only dereferences the target, so a null target throws
                // NullPointerException before any work is done; later branches use the same
                // pattern.
                presenter.getClass();
                // A response with a null event list leaves the timestamp map untouched.
                if (response.events != null) {
                    Card card2 = response.card;
                    HashMap map = presenter.lastTimestamps;
                    // The search starts from the stored timestamp for this card, or 0 when the
                    // card has none. For example, with 100 stored, events at 90 and 150 store 150,
                    // while events at 50 and 80 store 100 again, so the stored value never
                    // decreases.
                    long longValue = ((Long) map.getOrDefault(card2, 0L)).longValue();
                    for (CardEvent item : (List<CardEvent>) CollectionUtils.asList(response.events)) {
                        if (item.timestamp > longValue) {
                            longValue = item.timestamp;
                        }
                    }
                    map.put(card2, Long.valueOf(longValue));
                }
                return;
            case 3:
                ActionScreen action = (ActionScreen) value;
                ScreenRegistry registry = (ScreenRegistry) this.target;
                registry.getClass();
                // Only the action id of the received screen action reaches the registry.
                registry.handle(action.actionId);
                return;
            case 4:
                Optional optional = (Optional) value;
                ((app.prompts.PromptView) ((app.prompts.PromptController) this.target).view).titleView.setListener(null);
                return;
            case 5:
                ((Object[]) this.target)[0] = value;
                return;
            case 6:
                registry.PaymentDetails result = (registry.PaymentDetails) value;
                PaymentType2 type = PaymentType2.BY_MPESA;
                OrderScreen screen = (OrderScreen) this.target;
                // M-Pesa results are mapped by mpesaMapper and every other payment type by
                // defaultMapper. Either result is cast to MobileMoneyPaymentState before the
                // screen refreshes.
                screen.paymentState = (MobileMoneyPaymentState) (screen.paymentType == type ? screen.mpesaMapper.map(result) : screen.defaultMapper.map(result));
                screen.refresh();
                return;
            case 7:
                Optional optionalActivity = (Optional) value;
                PermissionHelper helper = (PermissionHelper) this.target;
                helper.getClass();
                // An empty Optional passes null, which clears the helper's activity.
                helper.setActivity((Activity) optionalActivity.orElse(null));
                return;
            case 8:
                Throwable dohError = (Throwable) value;
                network.DohResolver screen2 = (network.DohResolver) this.target;
                screen2.getClass();
                // Wrapping the error keeps the original as the cause while giving the report a
                // fixed message.
                RuntimeException wrapped = new RuntimeException("Error on DoH request.", dohError);
                screen2.logger.report(wrapped);
                return;
            case 9:
                ConfigUpdate response2 = (ConfigUpdate) value;
                app.profile.ConfigHolder holder = (app.profile.ConfigHolder) this.target;
                holder.getClass();
                holder.data = response2.data;
                return;
            case 10:
                JobPublisher publisher = (JobPublisher) this.target;
                Throwable closeError = (Throwable) value;
                // Finishes closeSubject at most once: a null Throwable completes it and a non-null
                // one errors it. The field is then cleared, so later calls do nothing.
                if (publisher.closeSubject != null) {
                    if (closeError == null) {
                        publisher.closeSubject.onComplete();
                    } else {
                        publisher.closeSubject.onError(closeError);
                    }
                    publisher.closeSubject = null;
                    return;
                }
                return;
            case 11:
                Throwable handlingError = (Throwable) value;
                ((ExceptionHandler) this.target).logger.logError("Exception on handling exception.", handlingError);
                return;
            case 12:
                Throwable statusError = (Throwable) value;
                ((EventTracker) ((ResourceHolder) this.target).first).logError("Update status Failed.", statusError);
                return;
            case 13:
                Throwable locationError = (Throwable) value;
                ((app.location.LocationClient) this.target).logger.logError("FusedLocationProviderClient connectionPossibleCRx exception.", locationError);
                return;
            case 14:
                Collection collection = (Collection) value;
                OptionsPresenter controller = (OptionsPresenter) this.target;
                controller.getClass();
                // The coupons screen gets the received collection with both other CouponsInfo
                // fields set to null.
                controller.update(app.screens.CouponsAction.SHOW_COUPONS, new app.screens.CouponsInfo(collection, null, null));
                return;
            case 15:
                Collection collection2 = (Collection) value;
                app.screens.ReferralsAction action2 = app.screens.ReferralsAction.SHOW_REFERRALS;
                ((SessionController) this.target).update(action2, collection2);
                return;
            case 16:
                Double d = (Double) value;
                SessionController controller2 = (SessionController) this.target;
                controller2.getClass();
                TipsAction action3 = TipsAction.SHOW_TIPS_INFO;
                double doubleValue = d.doubleValue();
                ((TipOptions) controller2.model).getClass();
                List tipPercentages = TipOptions.TIP_PERCENTAGES;
                // Only the received amount reaches TipsInfo.
                controller2.update(action3, new TipsInfo(doubleValue));
                return;
            case 17:
                AddressBuilder builder = (AddressBuilder) value;
                PlaceEditPresenter presenter2 = (PlaceEditPresenter) this.target;
                // The builder replaces the presenter's place data before the place info is built
                // from its address and the presenter's stored instructions and address line.
                presenter2.placeData = builder;
                PlaceAction action4 = PlaceAction.SHOW_PLACE_INFO;
                Address3 address = builder.address;
                String instructions = presenter2.instructions;
                String addressLine = presenter2.addressLine;
                presenter2.update(action4, new PlaceInfo(address, instructions, addressLine));
                // Saving is allowed only when the new builder carries an address. Otherwise flag,
                // still false at this point, disables it.
                presenter2.update(PlaceAction.ALLOW_SAVE, presenter2.placeData.address != null ? true : flag);
                return;
            case 18:
                Collection collection3 = (Collection) value;
                CheckoutController controller3 = (CheckoutController) this.target;
                // The lock map is cleared and rebuilt keyed by item id. When ids repeat, the later
                // item wins.
                controller3.containerSet = collection3;
                HashMap map2 = (HashMap) controller3.lock;
                map2.clear();
                for (app.items.CheckoutItem item2 : (Collection<app.items.CheckoutItem>) collection3) {
                    map2.put(item2.id, item2);
                }
                return;
            case 19:
                ((Subject) this.target).onNext((Optional) value);
                return;
            case 20:
                Boolean bool = (Boolean) value;
                PreorderPresenter controller4 = (PreorderPresenter) this.target;
                controller4.getClass();
                // The book-now action is shown when the value is false and hidden when it is true.
                controller4.update(PreorderAction.SHOW_BOOK_NOW, !bool.booleanValue());
                return;
            case 21:
                CancelDetails details = (CancelDetails) value;
                app.map.WaypointSelector presenter3 = (app.map.WaypointSelector) this.target;
                presenter3.lastLocation = details;
                app.map.MapController holder2 = presenter3.mapController;
                holder2.setLocation(details);
                // The map's location flag follows whether details is non-null. The layer is
                // toggled only when that flag changes and a binding exists, and refresh(true) runs
                // in every case.
                if (details != null) {
                    flag = true;
                }
                if (holder2.locationEnabled != flag) {
                    holder2.locationEnabled = flag;
                    app.map.MapBinding watcher = holder2.binding;
                    if (watcher != null) {
                        ((app.map.LocationLayer) watcher.layer).setEnabled(flag);
                    }
                }
                presenter3.refresh(true);
                return;
            case 22:
                Address3 address2 = (Address3) value;
                ((AddressBuilder) this.target).address = address2;
                return;
            case 23:
                List list = (List) value;
                OptionsPresenter presenter4 = (OptionsPresenter) this.target;
                Iterator it = ((ArrayList) presenter4.options).iterator();
                while (it.hasNext()) {
                    app.screens.SelectableOption item3 = (app.screens.SelectableOption) it.next();
                    // Each option is selected exactly when its id is in the received list. The
                    // full option list is then published, changed or not.
                    item3.selected = list.contains(item3.id);
                }
                OptionsAction action5 = OptionsAction.SHOW_OPTIONS;
                ArrayList arrayList = (ArrayList) presenter4.options;
                presenter4.publish(new OptionsEvent(action5, arrayList));
                return;
            case 24:
                Throwable childError = (Throwable) value;
                FlowController controller5 = (ChildFlowController) this.target;
                // The log line is the controller's name, a fixed text and the error's message; the
                // stack trace is not logged.
                String s = CacheHelpers.concat3(controller5.name(), ": Error on show child controller. ", childError.getMessage());
                controller5.logger.log(s);
                return;
            case 25:
                // Only true stops the tracker; false is ignored.
                if (((Boolean) value).booleanValue()) {
                    ((SafeEventTracker) this.target).stop();
                    return;
                }
                return;
            case 26:
                Throwable updateError = (Throwable) value;
                app.update.InAppUpdater presenter5 = (app.update.InAppUpdater) this.target;
                presenter5.getClass();
                // IGNORED errors produce nothing. EXPECTED errors skip the log but still record
                // Update_Fail. Any other error is both logged and recorded.
                if (updateError != app.update.UpdateErrors.IGNORED) {
                    if (updateError != app.update.UpdateErrors.EXPECTED) {
                        presenter5.logger.logError("Unexpected error during in-app update", updateError);
                    }
                    Analytics.logEvent("Update_Fail", new analytics.EventParams(true, 0));
                    return;
                }
                return;
            case 27:
                LoadResult result2 = (LoadResult) value;
                ((SearchResultLoader) this.target).setState("STATE_TIME_ZONE_OK");
                return;
            case 28:
                Set set = (Set) value;
                ((OrderBus) this.target).keys = set;
                return;
            default:
                // The Optional is ignored; any emission marks the combined source's timestamps as
                // done.
                Optional optionalPair = (Optional) value;
                ((CombinedSource) this.target).setState("STATE_TIMESTAMPS_OK");
                return;
        }
    }
}
