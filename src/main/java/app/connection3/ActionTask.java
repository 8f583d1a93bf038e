/*
 * An RxJava Action that packs many small teardown, reset and UI callbacks into one class, so each
 * callback is an instance rather than its own class. The constructor stores an untyped target and
 * an integer kind. run switches on that kind, casts the target to the type that branch expects and
 * performs one short step, such as completing a subject, closing a socket, clearing a store and
 * publishing the empty result, hiding a progress indicator or sending a ride rating. Kind and
 * target must be paired correctly by the caller, since a mismatch only surfaces as a
 * ClassCastException inside run.
 */
package app.connection3;

import app.binding.TargetHolder;
import app.booking.CancellableTask;
import app.booking.filter.OrderInputs;
import app.cache.CardTracker;
import app.cache.PaymentAvailabilityStore;
import app.cache.PurposeStore;
import app.cache.PurposeSubscription;
import app.callback.CallbackHolder;
import app.connection.ApiService;
import app.connection.RideDetails;
import app.diagnostics.ErrorLogManager;
import app.form.FormViewCommand;
import app.inappmessaging.OrderCombiner;
import transactions.TransactionsCommand;
import app.messages.RideRating;
import analytics.Analytics;
import app.order.ChildFlowController;
import app.order.EditFormPresenter;
import app.order.OrderPresenter;
import app.order.flow.NavigationAction;
import app.order.flow.OrderStatusTracker;
import settings.SettingsStore;
import storage.PreferenceStore;
import app.payment.CouponActivationPresenter;
import app.payment.LocationWaypointPresenter;
import app.payment.OrderDetailPresenter;
import app.payment.OrderListPresenter;
import app.payment.PlaceEditPresenter;
import app.payment.PlacesPresenter;
import app.payment.RatingPresenter;
import app.payment.SessionController;
import app.payment.StopsSwipePresenter;
import app.trip2.TripPresenter;
import app.payment.WalletMenuPresenter;
import app.payment.WalletPresenter;
import app.model.Card;
import app.remoteconfig.FetchState;
import app.signup.ScreenController;
import app.connection.SocketConnection;
import app.stops.StopsPresenter;
import app.tracking.EventParam;
import tracking.TrackingConfig;
import app.validation.FieldValidator;
import app.viewstate.CouponViewCommand;
import commands.OrderDetailCommandType;
import commands.OrderDetailCommand;
import app.viewstate.OrderViewCommand;
import app.viewstate.PlacesViewCommand;
import app.viewstate.StopsViewCommand;
import app.viewstate.StopsViewEvent;
import tripview.TripViewCommand;

import io.reactivex.rxjava3.functions.Action;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

/**
 * Runs one of several actions on the target, chosen by kind.
 */
public final class ActionTask
        implements Action {
    /**
     * Selects the branch in run: each value from 0 to 28 has its own case, and any other value,
     * negatives included, falls to the default branch, which treats the target as a FetchState.
     */
    public final int kind;
    /**
     * Held as Object and cast only when run executes, so a wrong target type is not caught at
     * construction but throws on the first run.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind, and neither is checked here.
     */
    public ActionTask(Object value, int n) {
        kind = n;
        target = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 completes the publisher's subject and then nulls it, so a second run on
                // the same publisher finds null and throws the "already closed" RuntimeException
                // instead of completing twice.
                final JobPublisher taskHolder = (JobPublisher) this.target;
                if (taskHolder.subject != null) {
                    taskHolder.subject.onComplete();
                    taskHolder.subject = null;
                    return;
                }
                throw new RuntimeException("Publisher has been already closed.");
            case 1:
                // connection.get() may yield null, and then nothing is closed and the branch
                // simply returns.
                SocketConnection gSocketConnection = (SocketConnection) ((ConnectionReference) this.target).connection.get();
                if (gSocketConnection != null) {
                    // The handler is detached before close, so the connection no longer refers to
                    // it once it is closed.
                    gSocketConnection.handler = null;
                    gSocketConnection.close();
                }
                return;
            case 2:
                final CancellableTask walletMenuProvider = (CancellableTask) this.target;
                // The flag is set before finish is called, so it is already true while finish
                // runs.
                walletMenuProvider.cancelled = true;
                walletMenuProvider.finish();
                return;
            case 3:
                final PaymentAvailabilityStore paymentAvailabilityTask = (PaymentAvailabilityStore) this.target;
                paymentAvailabilityTask.items.clear();
                // values() is read after clear, so subscribers of updates receive a collection
                // that is empty at the moment it is emitted.
                final Collection collection = paymentAvailabilityTask.items.values();
                paymentAvailabilityTask.updates.onNext(collection);
                return;
            case 4:
                CallbackHolder runtimeCallback = (CallbackHolder) this.target;
                // Both the callback and its stored result are dropped, so the holder keeps neither
                // after this runs.
                runtimeCallback.callback = null;
                runtimeCallback.result = null;
                return;
            case 5:
                final PurposeStore purposeRequestTask = (PurposeStore) this.target;
                purposeRequestTask.items.clear();
                final Collection inProgressGenerationCollection = purposeRequestTask.items.values();
                purposeRequestTask.updates.onNext(inProgressGenerationCollection);
                return;
            case 6:
                final PurposeSubscription purposeSubscription = (PurposeSubscription) this.target;
                purposeSubscription.entries.clear();
                // Both counters go back to 0 along with the cleared entries before publish, so
                // observers see an empty list with matching counts rather than stale totals.
                purposeSubscription.loadedCount = 0;
                purposeSubscription.totalCount = 0;
                purposeSubscription.publish();
                return;
            case 7:
                final CardTracker jobStep20TargetPurpose = (CardTracker) this.target;
                final HashMap actorTargetMap = jobStep20TargetPurpose.pending;
                // Every pending card is emitted on removedSubject first, and the map is cleared
                // only after the loop, because clearing a HashMap while iterating its key set
                // would throw ConcurrentModificationException.
                for (Card key : (Set<Card>) actorTargetMap.keySet()) {
                    jobStep20TargetPurpose.removedSubject.onNext(key);
                }
                actorTargetMap.clear();
                return;
            case 8:
                final WalletPresenter gammaWalletView = (WalletPresenter) this.target;
                gammaWalletView.close();
                return;
            case 9:
                final WalletMenuPresenter gammaPromotionView = (WalletMenuPresenter) this.target;
                final int trackingLevel = TrackingConfig.level;
                Analytics.logEvent("Wallet_Onboarding");
                final PreferenceStore gammaPromotionViewModel = gammaPromotionView.preferenceStore;
                // String.valueOf(true) gives the text "true", which is what gets stored under the
                // onboarding key.
                final String stringValue = String.valueOf(true);
                ((SettingsStore) gammaPromotionViewModel.settings).putString("ONBOARDING_WALLET_KEY", stringValue);
                return;
            case 10:
                final CouponActivationPresenter gammaPromotionMachine = (CouponActivationPresenter) this.target;
                // Passing false with SHOW_PROGRESS hides the progress indicator; kinds 11 and 12
                // do the same for their presenters.
                gammaPromotionMachine.updateView(CouponViewCommand.SHOW_PROGRESS, false);
                return;
            case 11:
                final OrderListPresenter gammaPromotionReporter = (OrderListPresenter) this.target;
                gammaPromotionReporter.emit(TransactionsCommand.SHOW_PROGRESS, false);
                return;
            case 12:
                final TripPresenter gammaTripView = (TripPresenter) this.target;
                gammaTripView.update(TripViewCommand.SHOW_PROCESSING_PROGRESS, false);
                return;
            case 13:
                final SessionController sessionController = (SessionController) this.target;
                sessionController.close();
                return;
            case 14:
                final PlaceEditPresenter placeEditPresenter = (PlaceEditPresenter) this.target;
                placeEditPresenter.close();
                return;
            case 15:
                final StopsSwipePresenter untaggedRootPresentationMachine = (StopsSwipePresenter) this.target;
                untaggedRootPresentationMachine.sendViewEvent(new StopsViewEvent(StopsViewCommand.SHOW_STOPS_SWIPE_DEMO, null));
                return;
            case 16:
                final PlacesPresenter placesPresenter = (PlacesPresenter) this.target;
                placesPresenter.sendViewCommand(PlacesViewCommand.SHOW_PLACES_SWIPE_DEMO);
                return;
            case 17:
                final RatingPresenter gammaTripCompleteView = (RatingPresenter) this.target;
                final ApiService apiService = gammaTripCompleteView.getApiService();
                // The rating is sent only when an ApiService is available, but the analytics event
                // and the close below happen either way.
                if (apiService != null) {
                    final Card cardRequest = gammaTripCompleteView.trip.getCard();
                    final int rating = gammaTripCompleteView.rating;
                    final String comment = gammaTripCompleteView.comment;
                    // The int rating is boxed because RideRating holds it as an Integer, so a
                    // rating of 4 becomes Integer 4.
                    final Integer num = rating;
                    final RideRating rideRatingRequest = new RideRating();
                    rideRatingRequest.card = cardRequest;
                    rideRatingRequest.rating = num;
                    rideRatingRequest.comment = comment;
                    // ignoreElement drops the response value and keeps only completion or error,
                    // which the dispatcher handles with the service logger under the tag "rating".
                    apiService.dispatcher.subscribe(apiService.send(new RideDetails(rideRatingRequest, null, null)).ignoreElement(), apiService.logger, "rating");
                }
                // The same rating is widened to double for EventParam, so a rating of 4 is logged
                // as 4.0.
                final double rating2 = gammaTripCompleteView.rating;
                final int ratingTrackingLevel = TrackingConfig.level;
                Analytics.logEvent("TripComplete_Rate", new EventParam(1, rating2));
                // navigationAction is set before close so it is already in place when closing.
                gammaTripCompleteView.navigationAction = NavigationAction.PICKUP_LOCATION;
                gammaTripCompleteView.close();
                return;
            case 18:
                final LocationWaypointPresenter gammaTrackingTask = (LocationWaypointPresenter) this.target;
                // Pushing false on visibleSubject tells its observers to hide the element.
                gammaTrackingTask.visibleSubject.onNext(false);
                return;
            case 19:
                final OrderDetailPresenter gammaTripView2 = (OrderDetailPresenter) this.target;
                // The subscription reference is cleared before the progress indicator is hidden by
                // the posted command.
                gammaTripView2.subscription = null;
                gammaTripView2.postCommand(new OrderDetailCommand(OrderDetailCommandType.SHOW_PROGRESS, false));
                return;
            case 20:
                ((Runnable) this.target).run();
                return;
            case 21:
                final OrderStatusTracker physicalTripStateProcessor = (OrderStatusTracker) this.target;
                final ScreenController gammaScreenController = physicalTripStateProcessor.host;
                // pendingAction is copied from the host's transition only when a host is present;
                // with no host it keeps its previous value.
                if (gammaScreenController != null) {
                    physicalTripStateProcessor.pendingAction = gammaScreenController.transition;
                    return;
                }
                return;
            case 22:
                final ChildFlowController switchingTripStateProvider = (ChildFlowController) this.target;
                // The order matters: the child router is dropped and the flow reset before
                // refresh, so refresh works from the cleared state.
                switchingTripStateProvider.childRouter = null;
                switchingTripStateProvider.getFlow().reset();
                switchingTripStateProvider.refresh();
                return;
            case 23:
                final ErrorLogManager loggerTrackOrderState = (ErrorLogManager) this.target;
                // Only the enabled flag changes here; nothing else in the manager is touched.
                loggerTrackOrderState.enabled = false;
                return;
            case 24:
                final TargetHolder touchPresentationMachine = (TargetHolder) this.target;
                ((OrderPresenter) touchPresentationMachine.target).emit(OrderViewCommand.SHOW_PROGRESS, false);
                touchPresentationMachine.complete();
                return;
            case 25:
                final OrderCombiner imperativeCorporateTransport = (OrderCombiner) this.target;
                // Kinds 25 and 26 clear the state their target recorded.
                imperativeCorporateTransport.setState(null);
                return;
            case 26:
                final OrderInputs refreshSubject = (OrderInputs) this.target;
                refreshSubject.setState(null);
                return;
            case 27:
                final EditFormPresenter injectedSchemaProvider = (EditFormPresenter) this.target;
                // The save button is enabled on every run, but saving is triggered only when the
                // validator accepts the form.
                injectedSchemaProvider.updateView(FormViewCommand.ENABLE_SAVE, true);
                // saveTrigger fires only on a valid form, so an invalid form leaves the button
                // enabled without saving.
                if (((FieldValidator) injectedSchemaProvider.validator).isValid(injectedSchemaProvider.form, false)) {
                    injectedSchemaProvider.saveTrigger.fire();
                }
                return;
            case 28:
                ((StopsPresenter) this.target).finished = false;
                return;
            default:
                // Every kind outside 0 to 28 lands here, so an unknown kind is not rejected and
                // instead casts its target to FetchState.
                final FetchState shareTracker = (FetchState) this.target;
                // The failed fetch is dropped while holding the FetchState monitor, so it serializes
                // with the stale check that shares the fetch.
                synchronized (shareTracker) {
                    // The cached fetch is nulled only when one is present; if it is already null
                    // the branch just returns.
                    if (shareTracker.cache != null)
                        shareTracker.cache = null;
                    return;
                }
        }
    }
}
