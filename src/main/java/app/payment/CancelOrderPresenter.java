/*
 * Drives the screen for cancelling a trip's order. The constructor subscribes to fare and version
 * updates and loads the cancellation terms. handleAction turns screen events into a cancellation
 * request or into other actions, and cancelOrder submits that request. The constructor,
 * handleAction and cancelOrder reach the collaborators built in initDependencies through nested
 * holders. The chosen reason, derived status, custom text and notified flag build up in
 * cancelResult across events until cancelOrder sends them, and every subscription is added to
 * disposables.
 */
package app.payment;

import metrics.EventIds;
import app.booking.ErrorLogConsumer;
import app.booking.PaymentFilter;
import app.cancel.CancelResult;
import app.cancel.CancellationRequest;
import app.cancel.ui.CancelOrderScreen;
import app.cancel.view.CancelOrderView;
import app.clicks.ClickHandler;
import app.trip.DataSource;
import app.di.AppComponent;
import app.dispatch.Dispatchers;
import app.dispatch3.MultiTypeHolder;
import app.cancel.ResourceHolder;
import app.email.EmailPayload;
import app.features.FeatureModule;
import app.format.EmailFormatter;
import app.functions.CancelResultMapper;
import app.handlers.TaggedHolder;
import app.handlers.TaggedWrapper;
import app.items.CancelOrderCallable;
import app.functions.BiFactory;
import app.logging.EventTracker;
import app.mappers.ValueMapper;
import app.messages.CancellationInfoRequest;
import app.messages.CancellationReason;
import app.messages.OrderHolder;
import app.messages.OrderStatus;
import app.model.AccountInfo;
import app.model.CancelDetails;
import app.model.Card;
import app.model.Reservation;
import app.modules.OrderModule;
import app.order.flow.NavigationAction;
import app.order.flow.OrderScreen;
import app.params.EventParams;
import app.pay.PaymentInfo;
import app.provider.ProviderWrapper;
import app.screens.Screen;
import app.settings.AppSettings;
import app.sos.SosLauncher;
import app.source.CancellationSource;
import app.strings.Strings;
import app.topup.CallbackConsumer;
import app.trip.OrderStore;
import trips.Trip;
import app.ui.ResourceProvider;
import app.ui.ScreenEvent;
import app.ui.events.CancelEventType;
import app.ui.events.CancelScreenEvent;
import app.ui.state.UiEvent;
import app.ui.status.StatusSets;
import app.util.helpers.Utils;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.single.SingleDefer;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;

import java.util.regex.Pattern;

public final class CancelOrderPresenter extends OrderScreen {

  /**
   * The trip the screen is about, read by the constructor, cancelOrder and every handler.
   */
  public final Trip trip;
  /**
   * Built in handleAction when a reason is chosen, then filled in by the custom-text and notified
   * events; it is null until then, and those two events do nothing while it is null.
   */
  public CancellationRequest cancelResult;
  /**
   * The primary leads to the store, dispatchers and scheduler that cancelOrder uses; the secondary
   * leads to the loader the constructor asks for the cancellation terms.
   */
  public ResourceHolder cancelUseCase;
  /**
   * Wraps the order data source; the constructor and the Send email case unwrap value, source and
   * dataSource to reach its store.
   */
  public TaggedHolder orderRepo;
  public MultiTypeHolder orderFormatter;
  public SosLauncher addressSink;
  /**
   * Status of the trip when the screen was created.
   */
  public OrderStatus status;

  public CancelOrderPresenter(app.context.ScreenContext router, Trip trip) {
    // The body below reads orderRepo and cancelUseCase, which initDependencies assigns, so they
    // must already be set here or the unwrapping throws.
    super(router);
    this.itemFactory = new BiFactory(17);
    this.trip = trip;
    // the order the page is about, which Send email's mail names with its route
    ((DataSource) ((FeatureModule) ((ProviderWrapper) orderRepo.value).source).dataSource).store.show(trip);

    status = trip.getStatus();

    setTitle(trip.getTitle());
    // The flag is true only when the trip is editable and its status is in the cancellable set.
    sendEvent(UiEvent.SET_PAGE_TITLE, trip.isEditable() && StatusSets.CANCELLABLE.contains(trip.getStatus()));
    sendEvent(UiEvent.SHOW_PROGRESS, Boolean.TRUE);

    Observable fareUpdates = ((DataSource) ((FeatureModule) ((ProviderWrapper) orderRepo.value).source).dataSource).store.fareUpdates
            .map(new ValueMapper(24));
    // Fare updates pass only when PaymentFilter accepts them for this trip and then reach
    // ResultListener kind 1; version updates below use the same filter and go to kind 2.
    Disposable d = new ObservableFilter<>(fareUpdates, new PaymentFilter(trip, 2))
            .subscribe(new ResultListener(this, 1));
    Observable versionUpdates = ((DataSource) ((FeatureModule) ((ProviderWrapper) orderRepo.value).source).dataSource).store.versionUpdates
            .map(new ValueMapper(24));
    Disposable d2 = new ObservableFilter<>(versionUpdates, new PaymentFilter(trip, 2))
            .subscribe(new ResultListener(this, 2));

    ResourceHolder cancelUseCase = this.cancelUseCase;
    Card origin = trip.getCard();
    trip.getStatus();
    TaggedHolder reasonsLoader = (TaggedHolder) ((TaggedWrapper) cancelUseCase.secondary).value;
    // The terms are requested for the trip's card, which is set as the request's orderId.
    CancellationInfoRequest request = new CancellationInfoRequest();
    request.orderId = origin;
    Single single = ((DataSource) reasonsLoader.value).store.requestCancellationInfo(request);
    // SingleDoFinally runs FinishCallback(this, 1) after success, error or disposal, so it fires
    // even when loading fails; a failure is only logged.
    Disposable d3 = new SingleDoFinally<>(single, new FinishCallback(this, 1))
            .subscribe(new ResultListener(this, 3), error -> logger.logError("The cancellation terms were not loaded.", (Throwable) error));
    // Keeping all three in disposables ties their lifetime to the screen.
    disposables.addAll(new Disposable[]{d, d2, d3});
  }

  @Override
  public final void initDependencies(AppComponent appComponent) {
    // The parent component supplies the resources and the SOS launcher, the order module supplies
    // the cancel dependencies, and the component itself supplies the order data source and the
    // settings.
    AppComponent parent = (AppComponent) appComponent.parent;
    ResourceProvider resources = parent.getResources();
    Utils.requireNonNullReturn(resources);
    // Sets a cross icon and a title on the toolbar and a click handler on the button; the screen
    // is kept in presenter so that handlers can read its strings.
    Screen screen = new CancelOrderScreen(resources, 4);
    CancelOrderView view = (CancelOrderView) screen.view;
    view.toolbar.setContent(screen.icons.getIcon("CROSS"));
    String title = screen.stringsSource.getStrings().getToolbarTitle();
    view.toolbar.setTitle(title);
    ClickHandler clickHandler = new ClickHandler(screen, 14);
    view.button.setOnClick(clickHandler);
    this.presenter = screen;

    OrderModule orderModule = (OrderModule) appComponent.orderModule;
    DataSource dataSource = (DataSource) orderModule.dataSource.get();
    AppComponent moduleComponent = orderModule.component;
    Dispatchers dispatchers = moduleComponent.getDispatchers();
    Utils.requireNonNullReturn(dispatchers);
    Scheduler scheduler = moduleComponent.getScheduler();
    Utils.requireNonNullReturn(scheduler);
    // cancelOrder casts this holder's repository, primary and secondary back to DataSource,
    // Dispatchers and Scheduler, so the argument order matters.
    ResourceHolder cancelHolder = new ResourceHolder(dataSource, dispatchers, scheduler);
    TaggedHolder cancelTask = new TaggedHolder(cancelHolder, 28);
    CancellationSource cancellationSource = (CancellationSource) moduleComponent.reasons.get();
    Utils.requireNonNullReturn(cancellationSource);
    TaggedHolder reasonsHolder = new TaggedHolder(cancellationSource, 14);
    TaggedWrapper reasonsLoader = new TaggedWrapper(reasonsHolder, 19);
    // Primary is the cancel task and secondary is the terms loader; the constructor and
    // cancelOrder unwrap them in exactly this layout.
    this.cancelUseCase = new ResourceHolder(cancelTask, reasonsLoader);

    DataSource orderDataSource = (DataSource) appComponent.dataSource.get();
    this.orderRepo = new TaggedHolder(new ProviderWrapper(new FeatureModule(orderDataSource)), 13);
    // The account in these settings supplies the contact and display name for the email body.
    this.orderFormatter = new MultiTypeHolder((AppSettings) appComponent.settings.get(), 4);
    SosLauncher launcher = parent.getSosLauncher();
    Utils.requireNonNullReturn(launcher);
    // The launcher used by event case 5.
    this.addressSink = launcher;
  }

  /**
   * Submits the request built in cancelResult; in this class it runs only after handleAction has
   * set cancelResult, which the analytics step below also reads.
   */
  public final void cancelOrder() {
    sendEvent(UiEvent.SHOW_ORDER_CANCELLING_PROGRESS, Boolean.TRUE);
    Trip currentTrip = trip;
    PaymentInfo paymentInfo = currentTrip.paymentInfo;
    ResourceHolder cancelUseCase = this.cancelUseCase;
    CancellationRequest cancelResult = this.cancelResult;
    // The cancel details come from the payment's order holder and stay null when the trip has no
    // payment info or no holder.
    CancelDetails cancelDetails = null;
    if (paymentInfo != null) {
      OrderHolder orderHolder = (OrderHolder) paymentInfo.orderHolder;
      if (orderHolder != null) {
        cancelDetails = orderHolder.cancelDetails;
      }
    }
    ResourceHolder cancelHolder = (ResourceHolder) ((TaggedHolder) cancelUseCase.primary).value;
    Card origin = currentTrip.getCard();
    OrderStatus currentStatus = currentTrip.getStatus();
    OrderStore store = ((DataSource) cancelHolder.repository).store;
    CancelOrderCallable callable = new CancelOrderCallable(store, origin, currentStatus, cancelResult, cancelDetails,
            (Dispatchers) cancelHolder.primary, (Scheduler) cancelHolder.secondary);
    // Deferring runs the callable only on subscription, so the cancel call starts when subscribe
    // is reached below, not when it is built.
    SingleDefer defer = new SingleDefer<>(callable);
    CancelResultMapper resultMapper = new CancelResultMapper(29, currentTrip, cancelResult);
    // Errors from the call or the mapper are logged and then replaced by CancelResult.FAILED, so
    // ResultListener(this, 0) also gets a result on failure.
    Maybe maybe = new SingleFlatMapMaybe<>(defer, resultMapper).doOnError(new ErrorLogConsumer(tracker, 12));
    Function function = Functions.justFunction(CancelResult.FAILED);
    // FinishCallback(this, 0) runs only when the mapper yields no result and the Maybe completes
    // empty.
    Maybe withFallback = new MaybeOnErrorReturn<>(maybe, function).doOnComplete(new FinishCallback(this, 0));
    disposables.addAll(new Disposable[]{withFallback.doOnError(new ErrorLogConsumer(tracker, 21)).subscribe(new ResultListener(this, 0))});
    // The waiting-cancel analytics event is logged only for trips still in SEARCH, with the chosen
    // reason and any custom text.
    if (currentTrip.getStatus() == OrderStatus.SEARCH) {
      CancellationRequest request = this.cancelResult;
      CancellationReason reason = (CancellationReason) request.reason;
      String customText = (String) request.customText;
      int counter = EventIds.counter;
      analytics.Analytics.logEvent("Order_Cancel_Waiting", new EventParams(2, reason, customText));
    }
  }

  @Override
  public final void handleAction(ScreenEvent screenEvent) {
    ScreenEvent event = (CancelScreenEvent) screenEvent;
    int ordinal = ((CancelEventType) event.type).ordinal();
    Trip trip = this.trip;
    Object payload = event.payload;
    switch (ordinal) {

      case 0:
        close();
        return;

      case 1: {
        CancellationReason reason = (CancellationReason) payload;
        // The status stays null when the reason is null or when its ordinal matches no case below,
        // for example ordinal 12.
        OrderStatus status = null;
        // Map the chosen reason to the status the order ends up in
        if (reason != null) {
          int reasonIndex = reason.ordinal();
          // For example, ordinal 10 or 0 gives CANCELLED_DECIDED_NOT_TO_GO, 5 gives
          // CANCELLED_NO_TAXI, 16 gives CANCELLED_BY_DRIVER and 17 gives CANCELLED_NO_PASSENGER.
          if (reasonIndex != 10) {
            if (reasonIndex == 16) {
              status = OrderStatus.CANCELLED_BY_DRIVER;
            } else if (reasonIndex == 17) {
              status = OrderStatus.CANCELLED_NO_PASSENGER;
            } else {
              switch (reasonIndex) {
                case 0:
                case 3:
                case 4:
                case 6:
                case 7:
                  status = OrderStatus.CANCELLED_DECIDED_NOT_TO_GO;
                  break;
                case 1:
                case 2:
                case 5:
                  status = OrderStatus.CANCELLED_NO_TAXI;
                  break;
                default:
                  break;
              }
            }
          } else {
            status = OrderStatus.CANCELLED_DECIDED_NOT_TO_GO;
          }
        }

        // Each choice replaces the previous request and drops any earlier custom text or notified
        // flag.
        this.cancelResult = new CancellationRequest(status, reason);

        // A custom reason waits for the text event (case 2), which then triggers cancelOrder; any
        // other reason cancels at once.
        if (reason == CancellationReason.CUSTOM_REASON) {
          sendEvent(UiEvent.REQUEST_CUSTOM_REASON_TEXT);
          return;
        }
        cancelOrder();
        return;
      }

      case 2: {
        CancellationRequest request = this.cancelResult;
        // break rather than return falls through to cancelOrder after the text is stored; with no
        // request yet, the event is ignored.
        if (request != null) {
          request.customText = (String) payload;
          break;
        }
        return;
      }

      case 3: {
        CancellationRequest request = this.cancelResult;
        if (request != null) {
          // As with the text event, the flag is set and then the order is cancelled through the
          // call after the switch.
          request.notified = true;
          break;
        }
        return;
      }

      case 4:
        if (trip != null) {
          trip.clearPickup();
        }
        navigationAction = NavigationAction.PICKUP_LOCATION;
        refresh(); // the trip screen reads where it goes on to
        close();
        return;

      case 5: {
        Trip.Company details = trip.company();
        // Passes null when the trip has no company.
        addressSink.launch(details != null ? details.sosPhone : null);
        return;
      }

      case 6: {
        // The email is built from the order store's reservation, pickup and destination together
        // with the account settings.
        OrderStore orderData = ((DataSource) ((FeatureModule) ((ProviderWrapper) orderRepo.value).source).dataSource).store;
        Reservation reservation = orderData.reservation;
        Card orderCard = trip.getCard();
        // The order id is the card's value, or null when the trip has no card.
        String orderId = orderCard == null ? null : orderCard.value;
        Strings strings = ((Screen) presenter).stringsSource.getStrings();
        Pattern pattern = EmailFormatter.PATTERN;
        // The subject uses the reservation number and date, or the default subject when the store
        // holds no reservation.
        String reservationName = reservation != null ? strings.formatSubject(reservation.number, reservation.date) : strings.getDefaultSubject();
        app.model.Location pickup = orderData.pickup;
        app.model.Location destination = orderData.destination;
        AccountInfo account = ((AppSettings) orderFormatter.payload).account;
        // The contact and name are null when the settings have no account.
        String content = EmailFormatter.buildBody(reservation, pickup, destination,
                account != null ? account.contact : null, account != null ? account.displayName : null);

        EmailPayload emailInput = new EmailPayload(
                orderId,
                reservationName,
                content
        );
        sendEvent(UiEvent.SEND_EMAIL, emailInput);
        return;
      }

      default:
        return;
    }
    cancelOrder();
  }
}
