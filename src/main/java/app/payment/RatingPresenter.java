/*
 * Shows a finished trip's payment summary and collects a star rating and a comment.
 * initDependencies builds the view binding and gets the payment formatter, review repository and
 * flow dependencies that onStart and onEvent use, so it runs first. A rating of 4 or 5, or an
 * explicit submit event, goes to saveRating, which updates two local review counters and sends the
 * rating to the review repository. Lower ratings are only echoed back to the view until they are
 * submitted.
 */
package app.payment;

import app.connection3.ActionTask;
import analytics.Analytics;
import app.presentation.ScreenBinding;
import app.routing.Route;
import app.core.UiEvent;
import app.di.AppComponent;
import app.feedback.ReviewModule;
import factory.ChangeDataSupplier;
import factory.Dependencies;
import factory.ResultHandler;
import app.dispatch3.MultiTypeHolder;
import app.formatting.FormatModule;
import trips.Trip.Payment;
import app.payment.events.RatingEvent;
import app.payment.events.RatingEventType;
import app.payment.ui.RatingCommand;
import app.prefs.Preferences;
import app.order.flow.OrderScreen;
import app.order.flow.NavigationAction;
import app.rating.RatingState;
import app.receipt.PaymentStatus;
import app.review.ReviewRepository;
import app.context.ScreenContext;
import app.state.StateFactory;
import app.status.StatusMapper;
import app.store.ObservableStore;
import app.text.ScreenTexts;
import app.tracking.Tracking;
import trips.Trip;
import app.util.helpers.Utils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Optional;

public final class RatingPresenter extends OrderScreen {
    public String comment;
    public Dependencies ratingFlow;
    public ReviewRepository reviewRepository;
    /**
     * The last star value chosen, 0 until an event sets it; onStart shows it.
     */
    public int rating = 0;
    public MultiTypeHolder holder;
    public final Trip trip;

    /** The server connection the rating is sent through, or null while the order managers are not built. */
    public final app.connection.ApiService getApiService() {
        app.ordering.OrderManager orderManager = appComponent().orderManager;
        return orderManager != null ? orderManager.api : null;
    }

    public RatingPresenter(ScreenContext baseScreen, Trip trip) {
        super(baseScreen);
        this.trip = trip;
        this.stateFactory = new StateFactory(24);
        updateTrip(trip.getTripId());
    }

    @Override
    public final void onStart() {
        super.onStart();
        Trip trip = this.trip;
        Payment payment = trip.payment();
        // The payment method is formatted only when the trip has a payment; otherwise the status
        // gets null for it.
        String str = payment != null ? this.holder.format(payment.method) : null;
        int map = StatusMapper.map(trip);
        String amountText = trip.getAmountText();
        String detailsText = trip.getDetailsText();
        String noteText = trip.getNoteText();
        PaymentStatus paymentStatus = new PaymentStatus(map, amountText, str, detailsText, noteText, null);
        postCommand(RatingCommand.SHOW_PAYMENT_STATUS, paymentStatus);
        // On a restart the view gets back the rating already chosen.
        postCommand(RatingCommand.SHOW_RATING, Integer.valueOf(this.rating));
    }

    @Override
    public final void initDependencies(AppComponent appComponent) {
        Route accountManager = ((AppComponent) appComponent.parent).getAccountManager();
        Utils.requireNonNullReturn(accountManager);
        ScreenBinding screenBinding = new ScreenBinding(accountManager, 9);
        RatingState ratingState = (RatingState) screenBinding.root;
        // The reports control is both hidden and disabled.
        ratingState.reports.setVisible(false);
        ratingState.reports.setEnabled(false);
        ScreenTexts createModel = screenBinding.createModel();
        ratingState.comment.setText(createModel.ratingTitle());
        ratingState.price.setLabel(createModel.priceLabel());
        ratingState.tariff.setLabel(createModel.tariffLabel());
        ratingState.distance.setLabel(createModel.distanceLabel());
        ratingState.duration.setLabel(createModel.durationLabel());
        ratingState.tip.setLabel(createModel.tipLabel());
        ratingState.input.setHint(createModel.commentHint());
        // at most 250 characters of any kind
        ratingState.input.validator.setPattern("^[\\s\\S]{0,250}$");
        ratingState.driver.setText(screenBinding.translations.current().driverLabel());
        this.presenter = screenBinding;
        this.holder = ((FormatModule) appComponent.formatModule).paymentFormatter();
        this.reviewRepository = ((ReviewModule) appComponent.reviewModule).reviewRepository();
        Dependencies dependencies = ((com.google.firebase.messaging.q_2) appComponent.flowModule).d();
        Utils.requireNonNullReturn(dependencies);
        this.ratingFlow = dependencies;
    }

    @Override
    public final void onEvent(UiEvent uiEvent) {
        UiEvent ratingEvent = (RatingEvent) uiEvent;
        // Cases follow the event type's ordinal; ordinal 3 and any unknown ordinal are ignored.
        switch (((RatingEventType) ratingEvent.type).ordinal()) {
            case 0:
                this.navigationAction = NavigationAction.PICKUP_LOCATION;
                refresh();
                return;
            case 1:
                int trackingLevel = Tracking.level;
                Analytics.logEvent("TripComplete_TripDetailsClick");
                Dependencies ratingFlow = this.ratingFlow;
                // Opens the trip details flow; subscribe with no callbacks ignores its result, and
                // the disposable ties the flow to the screen.
                Disposable[] disposables = {ratingFlow.start(this, new ChangeDataSupplier(ratingFlow, this.trip, 2), new ResultHandler(ratingFlow, 17)).subscribe()};
                this.compositeDisposable.addAll(disposables);
                return;
            case 2:
                Integer value = (Integer) ratingEvent.payload;
                this.rating = value;
                // Ratings below 4 are only echoed: a 3 posts SHOW_RATING and waits for a submit
                // event, while a 4 or 5 saves at once without the echo.
                if (this.rating < 4) {
                    postCommand(RatingCommand.SHOW_RATING, value);
                    return;
                }
                break;
            case 4:
                this.comment = (String) ratingEvent.payload;
                return;
            // Submit event: saves with whatever rating is current, which is 0 if none was picked.
            case 5:
                break;
            default:
                return;
        }
        saveRating();
    }

    public final void saveRating() {
        ReviewRepository reviewRepository = this.reviewRepository;
        int rating = this.rating;
        Preferences preferences = (Preferences) reviewRepository.preferences;
        // Both counters are read as ints, increased and written back as strings; with a count of
        // 2, a sum of 9 and a rating of 5 they become 3 and 14.
        String ordersCount = String.valueOf(preferences.getInt("store_review_orders_count_tag", 0) + 1);
        ObservableStore store = preferences.store;
        store.editor.putString("store_review_orders_count_tag", ordersCount);
        // A subject exists only if one was registered for the key; when present it gets the new
        // value so its subscribers see the update.
        Observer countObserver = (Subject) store.subjects.get("store_review_orders_count_tag");
        if (countObserver != null) {
            countObserver.onNext(Optional.ofNullable(ordersCount));
        }
        String ratingSum = String.valueOf(preferences.getInt("store_review_rating_sum_tag", 0) + rating);
        store.editor.putString("store_review_rating_sum_tag", ratingSum);
        Observer sumObserver = (Subject) store.subjects.get("store_review_rating_sum_tag");
        if (sumObserver != null) {
            sumObserver.onNext(Optional.ofNullable(ratingSum));
        }
        // The rating is sent with the fixed arguments 3 and "rate"; the result goes to ActionTask
        // case 17 and the subscription is held by compositeDisposable.
        Disposable[] disposables = {this.reviewRepository.submitRating(this.rating, 3, "rate").subscribe(new ActionTask(this, 17))};
        this.compositeDisposable.addAll(disposables);
    }
}
