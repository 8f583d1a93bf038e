/*
 * Gathers many small, unrelated callbacks into one RxJava Consumer. The constructor stores a
 * target object and a mode, and accept casts the target (and, where used, the emitted value) to
 * the type that mode expects, then acts on it. Modes 0 and 1 turn search progress off for the
 * remote and cached search sources. The other modes log errors, update presenters and stores, or
 * adjust route and verification state. A target whose type does not match its mode fails with a
 * ClassCastException, and any mode above 28 falls through to trip status tracking.
 */
package app.search;

import app.config.SearchScreen;
import app.connection.Connection;
import app.connectivity.PerformanceAnalyticsTracker;
import app.connectivity.PushUrlsCleaner;
import app.connectivity.TimeZoneTracker;
import app.dispatch.ActionDispatcher;
import app.document.DocumentFormState;
import app.document.DocumentPresenter;
import app.imagepicker.ImagePresenter;
import app.navigation.SavedPlaceStore;
import app.presentation2.ScreenPresenter;
import app.route.RouteItem;
import app.route.RouteStream;

import app.signup.PhoneVerificationStep;
import controllers.ResultScreenController;
import app.signup.ScreenController;
import controllers.TripConfig;

import data.ResponseRelay;

import app.messages.Candidate;
import app.messages.OfferFlag;
import app.messages.OrderStatus;
import app.tariff.TariffGroup;

import errors.ErrorMessages;

import events.CodeEvent;
import events.ProgressEvent;
import events.ResultEvent;
import events.VerificationEvent;

import geocoding.GeocodeHandler;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import items.ItemsPresenter;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

import messages.ErrorMessage;

import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.CancelDetails;
import model.ListResponse;
import app.model.ProfileResult;
import app.verification.VerificationError;

import orders.AddressHolder;
import orders.OrderStatuses;

import password.PasswordRequestPresenter;

import items.PaymentItemHolder;

import places.SavedPlacesUpdater;

import refresh.Refresher;

import regions.RegionInfoFilter;

import app.payment.ResourceHolder;

import app.route.RouteEvent;

import screens.StatusScreen;

import texts.TextResources;

import transition.TransitionType;

import trips.Trip;

import app.util.CollectionUtils;
import app.util.LoadResult;
import app.util.LocationUtils;

import verification.CodeCheckStep;
import verification.CodeRequestStep;
import verification.PhoneLoginPresenter;
import verification.StepNavigator;
import verification.VerificationViews;

import waypoints.WaypointLoader;

public final class DispatchingConsumer implements Consumer {

    public final Object dispatcher;
    public final int mode;

    /**
     * dispatcher is the object acted upon and mode selects the branch; both are fixed for the life
     * of the consumer, so one instance serves one purpose.
     */
    public DispatchingConsumer(Object dispatcher, int mode) {
        this.dispatcher = dispatcher;
        this.mode = mode;
    }

    @Override
    public void accept(final Object signal) {
        switch (mode) {
            // The two search sources attach this through doOnNext, so progress goes false on every
            // result, not just the first.
            case 0:
                RemoteSearchSource remoteSource = (RemoteSearchSource) dispatcher;
                remoteSource.progressSubject.onNext(false);
                return;
            case 1:
                CachedSearchSource cachedSource = (CachedSearchSource) dispatcher;
                cachedSource.progressSubject.onNext(false);
                return;
            case 2:
                SavedPlaceStore placeStore = (SavedPlaceStore) dispatcher;
                // In the logging modes (2, 7, 12, 13, 16) the signal must be a Throwable, so they
                // only fit an error consumer.
                placeStore.log.logError("Error on processing navigation info", (Throwable) signal);
                return;
            case 3:
                PerformanceAnalyticsTracker tracker = (PerformanceAnalyticsTracker) dispatcher;
                tracker.applySettings();
                return;
            case 4:
                PushUrlsCleaner cleaner = (PushUrlsCleaner) dispatcher;
                cleaner.cleanPushUrls();
                return;
            case 5:
                Connection connection = (Connection) dispatcher;
                // Guarding on closed keeps a repeated signal from closing the connection twice.
                if (!connection.closed) {
                    connection.close();
                }
                return;
            case 6:
                ScreenPresenter screenPresenter = (ScreenPresenter) dispatcher;
                // LoadResult carries the item list first and the item to select second.
                LoadResult pair = (LoadResult) signal;
                List list = (List) pair.first;
                final PaymentItemHolder paymentItemHolder = (PaymentItemHolder) pair.second;
                // An empty list (a query that matches nothing) shows none; the selection stays as it was.
                SearchScreen searchScreen = (SearchScreen) screenPresenter.presenter;
                searchScreen.store.setItems(list);
                if (!list.isEmpty()) {
                    searchScreen.store.setSelectedItem(paymentItemHolder);
                }
                return;
            case 7:
                WaypointLoader waypointLoader = (WaypointLoader) dispatcher;
                // The cause is wrapped so the report carries a fixed message with the original
                // error attached.
                IllegalStateException loadError = new IllegalStateException("Cannot load waypoint data", (Throwable) signal);
                ((Logger) waypointLoader.logger).reportException(loadError);
                return;
            case 8:
                ScreenController screenController = (ScreenController) dispatcher;
                screenController.handleRouteEvent((RouteEvent) signal);
                return;
            case 9:
                ResultScreenController resultController = (ResultScreenController) dispatcher;
                Boolean success = (Boolean) signal;
                // Unboxing makes a null signal fail with a NullPointerException; true maps to
                // SHOW_SUCCESS and false to SHOW_ERROR.
                resultController.showResult(success ? ResultEvent.SHOW_SUCCESS : ResultEvent.SHOW_ERROR);
                return;
            case 10:
                TripConfig config = (TripConfig) dispatcher;
                // inProgress is set before showState runs, so the flag is already true during that
                // call.
                config.inProgress = true;
                config.showState(ProgressEvent.SHOW_PROGRESS);
                return;
            case 11:
                PhoneVerificationStep verificationStep = (PhoneVerificationStep) dispatcher;
                ((ResourceHolder) verificationStep.presenter).setBusy(true);
                return;
            case 12:
                SavedPlacesUpdater placesUpdater = (SavedPlacesUpdater) dispatcher;
                ((Logger) placesUpdater.logger).logError("Error on updating saved places.", (Throwable) signal);
                return;
            case 13:
                PasswordRequestPresenter passwordPresenter = (PasswordRequestPresenter) dispatcher;
                passwordPresenter.logger.logError("Error on send password request.", (Throwable) signal);
                return;
            case 14:
                // Optional.get throws NoSuchElementException on an empty Optional, so this mode
                // expects a value. true picks the enabled text and false the disabled text.
                Optional optional = (Optional) signal;
                ScreenPresenter statusPresenter = (ScreenPresenter) dispatcher;
                TextResources textResources = statusPresenter.config.getTextResources();
                ((StatusScreen) statusPresenter.presenter).statusView.setText(
                        ((Boolean) optional.get()).booleanValue() ? textResources.enabledText() : textResources.disabledText());
                return;
            case 15:
                ImagePresenter imagePresenter = (ImagePresenter) dispatcher;
                imagePresenter.showDocuments((List) signal);
                return;
            case 16:
                GeocodeHandler geocodeHandler = (GeocodeHandler) dispatcher;
                geocodeHandler.logger.logError("Error occurred on geocode location.", (Throwable) signal);
                return;
            case 17:
                AtomicBoolean flag = (AtomicBoolean) dispatcher;
                // Each emitted Boolean is mirrored into the shared flag; a null signal fails on
                // unboxing.
                flag.set((boolean) (Boolean) signal);
                return;
            case 18: {
                // The emitted value is ignored: any signal shows the code-mismatch error on the
                // code view.
                VerificationError verificationError = VerificationError.CODE_DOES_NOT_MATCH;
                VerificationViews.showError(((CodeCheckStep) dispatcher).codeView, verificationError);
                return;
            }
            case 19:
                CodeRequestStep codeRequestStep = (CodeRequestStep) dispatcher;
                // This only records that a code was requested; the emitted value is unused.
                codeRequestStep.requested = true;
                return;
            case 20:
                PhoneLoginPresenter loginPresenter = (PhoneLoginPresenter) dispatcher;
                ProfileResult profileResult = (ProfileResult) signal;
                int code = profileResult.code;
                // A code is forwarded only when it is nonzero and differs from the last one sent,
                // so a repeated result does not set the same code twice. For example, codes 0, 5,
                // 5, 7 send SET_CODE for 5 and for 7 only.
                if (code != 0 && loginPresenter.lastCode != code) {
                    loginPresenter.lastCode = code;
                    CodeEvent codeEvent = new CodeEvent(loginPresenter.codeTarget, code);
                    loginPresenter.sendEvent(VerificationEvent.SET_CODE, codeEvent);
                }

                // An error message, when the result yields one, is shown in addition to the code
                // handling above and before the status handling below.
                ErrorMessage verificationMessage = ErrorMessages.fromResult(profileResult);
                if (verificationMessage != null) {
                    loginPresenter.sendEvent(VerificationEvent.SHOW_VERIFICATION_ERROR, verificationMessage);
                }
                // The branch depends on the enum's position, not its name, so reordering the
                // status constants changes which branch runs. Ordinals other than 1, 2, 3, 4 and 9
                // do nothing.
                switch (profileResult.status.ordinal()) {
                    case 1:
                    case 4:
                        loginPresenter.applyState(loginPresenter.buildState(profileResult.payload, profileResult.extra));
                        return;
                    case 2:
                        // An exception thrown from accept is passed by RxJava into the calling
                        // stream's error path.
                        throw new RuntimeException("NotRequired verification code on login by phone");
                    case 3:
                        loginPresenter.logger.logInfo("InvalidPhoneNumber error have received after requesting verification code by call provider. response = " + profileResult);
                        return;
                    case 9:
                        loginPresenter.notifyEvent(VerificationEvent.NOTIFY_CALL_NOT_AVAILABLE);
                        return;
                }
                return;
            case 21: {
                StepNavigator navigator = (StepNavigator) dispatcher;
                verification.StepResult holder = (verification.StepResult) signal;
                TransitionType transitionType = holder.transitionType;
                // The transition type is stored on the host in every case; finish runs only when
                // the step reports completion.
                navigator.host.transitionType = transitionType;
                if (holder.completed) {
                    navigator.finish();
                }
                return;
            }
            case 22:
                DocumentPresenter documentPresenter = (DocumentPresenter) dispatcher;
                ((DocumentFormState) documentPresenter.model).dniValueField.setValue(null);
                return;
            case 23:
                AddressHolder addressHolder = (AddressHolder) dispatcher;
                addressHolder.address = (Address3) signal;
                return;
            case 24:
                ItemsPresenter itemsPresenter = (ItemsPresenter) dispatcher;
                itemsPresenter.showItems((List) signal);
                return;
            case 25:
                ResponseRelay relay = (ResponseRelay) dispatcher;
                ListResponse response = (ListResponse) signal;
                relay.valueSubject.onNext(response.value);
                List result = response.items;
                // A missing item list becomes a fresh empty list, because RxJava 3 subjects reject
                // null values. The value is emitted before the items.
                if (result == null) {
                    result = new ArrayList();
                }
                relay.itemsSubject.onNext(result);
                return;
            case 26:
                Refresher refresher = (Refresher) dispatcher;
                // Any signal triggers a refresh; its value is ignored.
                refresher.refresh();
                return;
            case 27:
                Candidate candidate = (Candidate) signal;
                // Drops tariffs without vehicle or tariff type, then groups left without tariffs.
                Iterator groups = CollectionUtils.orEmpty(candidate.groups).iterator();
                while (groups.hasNext()) {
                    TariffGroup tariffGroup = (TariffGroup) groups.next();
                    Iterator offerFlags = CollectionUtils.orEmpty(tariffGroup.tariffs).iterator();
                    while (offerFlags.hasNext()) {
                        OfferFlag offerFlag = (OfferFlag) offerFlags.next();
                        if (offerFlag.vehicleType != null && offerFlag.tariffType != null) {
                            continue;
                        }
                        String message = "Tariff has null vehicleType or tariffType. Remove this tariff from region info. Tariff: " + offerFlag;
                        RegionInfoFilter.logger.logWarning(message);
                        // Iterator.remove lets the loop delete the current entry without a
                        // ConcurrentModificationException.
                        offerFlags.remove();
                    }
                    if (CollectionUtils.isEmpty(tariffGroup.tariffs)) {
                        groups.remove();
                    }
                }
                return;
            case 28:
                final RouteItem routeItem = (RouteItem) dispatcher;
                // The pending resolution is cleared first, whether or not a place arrived.
                routeItem.resolution = null;
                Address3 place = (Address3) ((Optional) signal).orElse(null);
                CancelDetails modifiedRoadPoint;
                AddressBuilder addressBuilder = routeItem.address;
                // A null address counts as having no road point here, which leaves it to the null
                // check below.
                boolean hasRoadPoint = addressBuilder == null
                        ? false
                        : addressBuilder.type == AddressType.ADDRESS_POINT;
                // Only an ADDRESS_POINT waypoint takes the resolved place's coordinates, with
                // accuracy 1000.0. If no place came back, it is downgraded to POINT_ON_MAP and
                // keeps its own point, as does any other type.
                if (hasRoadPoint) {
                    if (place != null) {
                        modifiedRoadPoint = LocationUtils.toLocation(place.point, 1000.0F);
                    } else {
                        if (addressBuilder != null) {
                            addressBuilder.type = AddressType.POINT_ON_MAP;
                        }
                        modifiedRoadPoint = routeItem.getPoint();
                    }
                } else {
                    modifiedRoadPoint = routeItem.getPoint();
                }
                // A missing address aborts here, before the address, the route or the waiting
                // subject is updated.
                if (addressBuilder == null) throw new RuntimeException("Unable updateWaypoint, waypoint is null.");
                CancelDetails oldDetails = addressBuilder.location;
                LocationUtils.isSameDetails(oldDetails, modifiedRoadPoint);
                addressBuilder.location = modifiedRoadPoint;
                addressBuilder.address = place;
                routeItem.complete = true;
                RouteStream route = routeItem.route;
                if (route != null) {
                    // Items are compared by reference and the scan continues after a match, so
                    // every position that holds this same item is notified.
                    for (int index = 0, count = ((ArrayList) route.store).size(); index < count; ++index) {
                        if (route.getItem(index) == routeItem) {
                            route.notifyItemChanged(index, routeItem);
                        }
                    }
                }

                MaybeSubject subject = routeItem.subject;
                if (subject != null) {
                    subject.onSuccess(routeItem);
                    // The subject is dropped after its one success, so a later call does not
                    // signal it again.
                    routeItem.subject = null;
                }
                return;
            default: {
                Trip trip = (Trip) signal;
                TimeZoneTracker timeZoneTracker = (TimeZoneTracker) dispatcher;
                OrderStatus orderStatus = trip.getStatus();
                ActionDispatcher action;
                // Primary statuses are tracked with action 9, and secondary ones not in the
                // excluded set with action 10. Any other status skips tracking.
                if (OrderStatuses.primaryStatuses.contains(orderStatus)) {
                    action = new ActionDispatcher(9);
                } else if (OrderStatuses.secondaryStatuses.contains(orderStatus) && !OrderStatuses.excludedStatuses.contains(orderStatus)) {
                    action = new ActionDispatcher(10);
                } else {
                    return;
                }
                // Tracking is handed to trackOrderOnce with the trip and the chosen action.
                timeZoneTracker.trackOrderOnce(trip, action);
                return;
            }
        }
    }


}
