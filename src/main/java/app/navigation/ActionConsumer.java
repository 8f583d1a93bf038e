/*
 * Selects one callback behaviour by the kind code fixed at construction, then applies it to each
 * value passed to accept. owner and item are captured when the consumer is built, while obj is the
 * value delivered later, so each branch combines a stream value with that context. Branches log
 * errors, forward results to callbacks or subjects, start fire-and-forget Completables whose
 * Disposables join the owner's container, or re-sort a trip list and report the move.
 * DeepLinkMapper builds kind 0 to log failed saved-place lookups.
 */
package app.navigation;

import app.background.TripEntry;
import app.background.TripWorker;

import app.documents.DocumentRepository;
import trips.Trip;

import app.bus.BusListener;

import app.cards2.CardsPresenter;

import app.cardsdata.CardsRepository;

import app.cards.CardService;
import app.cardservice.CardUpdateAction;

import app.ui.ScreenCommand;

import app.changes.Change;

import androidx.core.content.ContextCompat;

import app.core.ApplicationComponent;

import app.connectivity.ConnectivityMonitor;

import app.devices.DeviceInfoProvider;

import app.diagnostics.CaptchaClient;
import recaptchaflow.RecaptchaVerifier;

import app.documents.DocumentCleanupAction;
import profile.CityRoutes;
import app.dispatch.StopUpdateAction;

import records.RouteEntry;

import app.flow.DispatchAction;

import app.booking2.TariffGroup;
import orderview.TariffItem;

import app.inappmessaging.OrderBus;

import app.model.Address2;
import app.model.Address3;
import app.order.flow.CardDetails;
import app.model.GeoPoint;
import app.model.ProfileResult;
import model.VerificationChannel;

import app.order.flow.OrderScreen;

import app.passenger.events.ApiClient;
import app.quote.QuoteParser;

import app.payment.OrderDetailPresenter;
import app.payment.ResourceHolder;
import app.payment.TripsPresenter;

import app.places.PermissionHelper;

import app.recycler.TripAddressRepository;
import app.recycler.TripRepository;

import app.views.ProfileAction;

import app.registry.RouteStore;
import app.registry.StopStore;

import app.signup.PhoneVerificationStep;

import app.registry.CardStatus;
import app.registry.OperationResult;

import payment.SavedCard;
import payment.AppSettings;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.subjects.CompletableSubject;

import java.util.Objects;
import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * accept casts obj, owner and item to the types its kind expects, so a kind built with the wrong
 * arguments fails with ClassCastException when a value arrives, not at construction.
 */
public final class ActionConsumer implements Consumer {

	/**
	 * Picks the branch in accept; any value outside 0 to 18 runs the default address branch.
	 */
	public final int kind;
	/**
	 * The object whose state the branch reads or changes, for example a repository whose
	 * disposables collect the work started here.
	 */
	public final Object owner;
	/**
	 * Context captured with the consumer, such as an index, an id, a flag holder or a callback;
	 * some kinds ignore obj and use only this.
	 */
	public final Object item;

	public ActionConsumer(int i, Object obj, Object obj2) {
		this.kind = i;
		this.owner = obj;
		this.item = obj2;

	}

	@Override
	public final void accept(Object obj) {
		switch (this.kind) {
			// Error handler for a saved-place lookup: item is the requested index, logged together
			// with the throwable.
			case  0: {
				Throwable th = (Throwable) obj;
				SavedPlaceStore savedPlaceStore = (SavedPlaceStore) this.owner;
				Integer num =  (Integer) item;

				savedPlaceStore.log.warn("Trying to order to saved place when it's no longer available" + num , th);
				return;
			}
			case  1: {
				ConnectivityMonitor connectivityMonitor =  (ConnectivityMonitor) owner;
				ApplicationComponent applicationComponent = (ApplicationComponent) item;

				connectivityMonitor.applyAnalyticsFlag(applicationComponent);
				return;
			}
			case  2: {
				((ResourceHolder) ((PhoneVerificationStep) owner).presenter).resultHandler.accept((ProfileResult) obj, (VerificationChannel) item);
				return;
			}
			// The subject is completed only while the flag is set; with the flag false the subject
			// stays pending and nothing else happens.
			case  3: {
				if (((AtomicBoolean) owner).get()) {
					((CompletableSubject) item).onComplete();
					return;
				}
				return;
			}
			case  4: {
				Address3 address3 = (Address3) obj;
				ApiClient apiClient = (ApiClient)owner ;
				String str = ((CardDetails) item).id;

				// Runs a mode 0 stop update built from cityRoutes, the card id and the delivered
				// address; keeping the Disposable in the owner's container lets it be cancelled
				// with the owner's other work.
				Disposable subscribe = Completable.fromAction(new StopUpdateAction(apiClient.cityRoutes, str, address3, 0)).subscribe();
				apiClient.disposables.add(subscribe);
				return;
			}
			case  5: {
				Throwable th2 = (Throwable) obj;
				DocumentRepository quoteParser = (DocumentRepository) owner;
				CityRoutes documentStore = quoteParser.documentStore;
				RouteEntry document = (RouteEntry) item;

				Completable completable = Completable.fromAction(new DispatchAction(2, documentStore, document));
				// andThen starts the cleanup only after the dispatch action completes, so a
				// failing dispatch skips the cleanup; with no scheduler both actions run on this
				// thread before the error is logged.
				completable.andThen(new CompletableFromAction(new DocumentCleanupAction(documentStore, document, false))).subscribe();
				quoteParser.log.error("Error on saving document.", th2);
				return;
			}
			case  6: {
				((DeviceInfoProvider) this.owner).log.warn("Error on getDeviceInfo.", (Throwable) obj);
				((java.util.function.Consumer) this.item).accept(null);
				return;
			}
			case  7: {
				CardsPresenter cardsPresenter = (CardsPresenter) this.owner;
				Object lastRequestId = this.item;
				ScreenCommand cardAction = ScreenCommand.SHOW_CARD_PROCESSING_PROGRESS;
				Boolean bool = Boolean.TRUE;
				// The processing indicator is posted before the card list is rebuilt.
				cardsPresenter.postValue(cardAction, bool);
				Iterable iterable = (Iterable) ((CardsRepository) cardsPresenter.dispatcher.repository).getCards();
				ArrayList arrayList = new ArrayList();
				// Each entry is a group of cards identified by its first card's title, so a group
				// must be non-empty, because iterator().next() throws on an empty one. Groups
				// whose title equals item are dropped: with titles A, B, A and item A, only the B
				// group is shown.
				for ( Object entry : iterable ) {
					Collection collection = (Collection) entry;
					if (!Objects.equals(((SavedCard) collection.iterator().next()).getTitle(), (String) lastRequestId)) {
						arrayList.add(entry);
					}
				}
				cardsPresenter.showCards(arrayList);
				return;
			}
			case  8: {
				Boolean bool2 = (Boolean) obj;
				PermissionHelper permissionHelper = (PermissionHelper) this.owner;
				int result = ContextCompat.checkSelfPermission(permissionHelper.getContext(), "android.permission.ACCESS_FINE_LOCATION");
				// 0 is PackageManager.PERMISSION_GRANTED; only then is the location signal
				// completed, while the Boolean reaches the callback either way.
				if (result ==
						0) {
					permissionHelper.getLocationDone().onComplete();
					}
				((java.util.function.Consumer) this.item).accept(bool2);
				return;
			}
			case  9: {
				OperationResult resultStatus = (OperationResult) obj;
				CardsRepository cardRepository = (CardsRepository) this.owner;
				SavedCard savedCard2 = (SavedCard) this.item;

				boolean z = false;
				// Only an OK result triggers an update: accepted or accepted-pending cards get
				// mode 1, any other status gets mode 2, and a non-OK result changes nothing.
				if (resultStatus == OperationResult.OK) {
					CardStatus status = ((AppSettings) savedCard2.value).status;
					if (status == CardStatus.ACCEPTED ||
							status == CardStatus.ACCEPTED_PENDING) {
						z = true;
					}
					CardService cardService = cardRepository.cardService;
					if (z) {
						Completable.fromAction(new CardUpdateAction(
								cardService, savedCard2, 1)).subscribe();
					}
					else {
						Completable.fromAction(new CardUpdateAction(
								cardService, savedCard2,
								2)).subscribe();
					}
				}
				return;
			}
			case  10: {
				TripWorker tripWorker = (TripWorker) this.owner;
				Object obj3 = this.item;

				// A single-item list cannot change order, so the entry is committed with no move
				// and no change event.
				if (tripWorker.items.size() == 1) {
					((TripEntry) obj3).commit();
					return;
				}
				Object obj4 = ((TripEntry) obj3).value;
				Object obj5 = ((TripEntry) obj3).snapshot;
				// When the comparator finds the value equal to the snapshot, the position is
				// unchanged and the method returns without committing.
				if (tripWorker.comparator.compare(obj4, obj5) == 0) {
					return;
				}
				TripEntry tripEntry = (TripEntry) obj3;
				// The old slot is looked up by the snapshot before commit; if it is not found,
				// indexOf is negative, nothing is removed, and that negative value is still
				// reported as the old index.
				int indexOf = tripWorker.indexOf(tripEntry.snapshot);
				if (indexOf >= 0) {
					tripWorker.items.remove(indexOf);
				}
				tripEntry.commit();
				// The new slot is searched after commit, with the entry already removed so it
				// cannot match its own old place. A negative result encodes the insertion point p
				// as -(p+1): -3 decodes to 2.
				int indexOf2 = tripWorker.indexOf(tripEntry);
				if (indexOf2 < 0) {
					indexOf2 = -(indexOf2 + 1);
				}
				tripWorker.items.add(indexOf2, tripEntry);
				// Observers receive the old and the new index of the moved entry.
				tripWorker.changes.onNext(new Change(indexOf, indexOf2));
				return;
			}
			case  11:
				Disposable disposable2 = (Disposable) obj;
				OrderScreen bookingPresenter = (OrderScreen) this.owner;
				((AtomicReference) this.item/* AtomicReference<Disposable> */).set(disposable2);
				bookingPresenter.disposables.add(disposable2);
				return;
			case  12:
				OrderDetailPresenter orderDetailPresenter = (OrderDetailPresenter) obj;
				TripsPresenter tripsPresenter = (TripsPresenter) this.owner;
				Trip tripRoute = (Trip) item;

				// Only a finished detail screen removes its trip, and the list is republished only
				// when remove actually found the trip.
				if (orderDetailPresenter.finished) {
					if (tripsPresenter.rightItems.remove(tripRoute)) {
						tripsPresenter.publishTrips();
					}
				}
				return;
			case  13:
				ResourceHolder resourceHolder = (ResourceHolder) this.owner;
				ProfileAction requestScreen = ProfileAction.SHOW_REFERRAL_CODE_ERROR;
				String str2 = (String) this.item;

				resourceHolder.showAction(requestScreen, str2);
				return;
			case  14: {
				RecaptchaVerifier errorLogManager = (RecaptchaVerifier) this.owner;
				String str3 = (String) this.item;

				errorLogManager.log.info("Requested captcha token with action: " + str3);
				return;
			}
			case  15: {
				((CaptchaClient) this.owner).errorHandler.handle((String) this.item);
				return;
			}
			case  16:
				((OrderBus) this.item).result.subscribe((BusListener) this.owner);
				return;
			case  17: {
				Optional optional = (Optional) obj;
				TariffGroup orderScreen = (TariffGroup) this.owner;

				// An empty Optional leaves the details null. They are shown before the rows are
				// published again.
				TariffItem orderForm = (TariffItem) this.item;
				orderForm.details = optional.orElse(null);
				orderScreen.fetchDetails(orderForm);
				orderScreen.presenter.updateTariffs();
				return;
			}
			case  18: {
				Address3 address32 = (Address3) obj;
				TripRepository repository = (TripRepository) this.owner;
				Object obj5 = this.item;

				StopStore stopStore = (StopStore) repository.stopStore;
				// Mode 4 update on the stop store from the captured point and the delivered
				// address; the Disposable is kept so the repository can cancel it.
				Disposable subscribe2 = Completable.fromAction(new StopUpdateAction(stopStore, (GeoPoint) obj5,
						address32, 4)).subscribe();
				repository.disposables.add(subscribe2);
				return;
			}
			default: {
				// Default branch for every kind above 18 and any negative kind: a mode 5 update on
				// the route store keyed by the address's sourceId.
				Address3 address33 = (Address3) obj;
				TripAddressRepository repository2 = (TripAddressRepository) this.owner;
				Object obj6 = this.item;

				String str4 = ((Address2) obj6).sourceId;
				RouteStore routeStore = repository2.routeStore;
				Disposable subscribe3 = Completable.fromAction(new StopUpdateAction(routeStore, str4,
						address33, 5)).subscribe();
				repository2.disposables.add(subscribe3);
				return;
			}
		}
	}
}
