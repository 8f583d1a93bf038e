/*
 * Holds the reactive state of one order being drafted. start() creates one OrderBus and one
 * subject per order input, seeding the inputs from an optional Itinerary. It merges their values
 * and validity into an OrderInputs form, which feeds an order request, a driver-search presenter
 * and a CreateOrderStream. That stream's filtered results are published on the bus and forwarded
 * back to this object. As a RouteListener, the object gets each changed stop and writes it through
 * setStop: the first stop goes to stopSelection and the rest to stopsList. start() must run before
 * setStop or the input fields are used, because they stay null until then. A second call to
 * start() throws.
 */
package app.booking.filter;

import app.common.DurationCalc;
import app.util.LazyValue;
import app.util.LoadResult;
import app.common.TimeUtils;
import app.common.TripContext;

import app.stream.BaseCombiner;

import app.geo.CityRoutes;
import routes.RouteProvider;

import app.handlers.NoOpHandler;

import app.fares.FareMapper;

import app.faredata.FareRepository;

import app.loaders.FareLoader;

import app.passenger.events.ApiClient;

import app.callbacks.BusCallback;

import app.util.helpers.Utils;

import app.messages.Itinerary;

import app.di.AppComponent;

import app.component.ComponentImpl;

import app.inappmessaging.CombinedFunction;
import app.inappmessaging.CombinedSource;
import app.inappmessaging.OrderBus;
import app.inappmessaging.OrderCombiner;

import app.order.flow.OrderMappers;

import app.order2.OrderStatePresenter;

import app.route.RouteItem;
import app.route.RouteStream;

import app.booking.DeliveryOrderLoader;
import app.booking.TipOptions;

import app.stops.StopMapper;

import app.tracking.SingletonHolder;

import app.logging.EventTracker;

import app.dispatch5.DispatchFunction;

import app.callbacks.ForwardingConsumer;

import app.transform.RouteTransform;

import app.form.FormInput;

import app.subjects.SubjectValues;

import app.delegate.DelegateSource;

import preview.impl.TaggedDelegate;

import app.interpreter.InterpreterOptions;
import app.interpreter.ParserSettings;
import app.interpreter.SocketClient;

import app.adapters.ConfigAdapter;

import screens.AppConfig;

import app.model.AddressBuilder;

import app.selection.ResponseData;
import app.selection.StopSubject;

import app.values.ValueSource;
import app.values.ValueSubject;

import app.pickup.TripInfo;

import app.company.CompanyInfo;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function5;
import io.reactivex.rxjava3.functions.Function6;
import io.reactivex.rxjava3.functions.Function7;
import io.reactivex.rxjava3.functions.Function8;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableWithLatestFrom;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;
import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OrderStream implements app.listeners.RouteListener {
    public final AppComponent component;
    public final EventTracker log = EventTracker.forClass(getClass());
    /**
     * Collects the subscriptions start() makes. reset() clears them.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Emits SingletonHolder.INSTANCE once after every setStop call, even when the stored value did
     * not change.
     */
    public final PublishSubject changes = PublishSubject.create();
    /**
     * Emits a LoadResult of the index and item after every setStop call. The item may be null.
     */
    public final PublishSubject events = PublishSubject.create();

    public final RouteStream session;

    /**
     * The constructor assigns the same object as component. start() reads bookingModule,
     * tripContext and apiService through this field.
     */
    public final AppComponent rootComponent;

    // Inputs of the order, created in start().
    public StopSubject stopSelection;
    /**
     * Holds one ResponseData per stop after the first. start() seeds it with a single EMPTY entry,
     * and setStop never removes its last entry.
     */
    public ValueSubject stopsList;
    public ValueSubject seatCount;
    public ValueSubject companyInfo;
    /**
     * The prices of the order's tariff classes the summary estimated (an Optional of a pricing.PriceTable; empty while none), as
     * they change: the confirm page selects from each.
     */
    public final io.reactivex.rxjava3.subjects.BehaviorSubject priceTable = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Optional.empty());
    /** The bonus the passenger set for the driver (model.Money), or null. */
    public model.Money driverBonus;
    public ValueSubject extras;
    /**
     * Holds the pickup delay computed by DurationCalc from the itinerary's scheduled time and
     * offset. It is 0 when no time was given, and reset() sets it back to 0.
     */
    public ValueSubject delayMillis;
    public ValueSubject tripInfo;
    public ValueSubject options;
    public ValueSubject attachments;
    public ValueSubject notes;
    public ValueSubject promoCode;
    public ValueSubject pendingWaypoints;
    public ValueSubject waypoints;
    public ValueSubject preferredDriver;
    /** The payment method chosen for the order: a list holding its app.messages.PaymentMethodKind (empty until one is chosen), then each new choice. */
    public final io.reactivex.rxjava3.subjects.BehaviorSubject paymentMethods = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(java.util.Collections.emptyList());
    /** The saved cards (payment.SavedCard) the chosen card payment may use; empty for any other method. */
    public java.util.Set paymentCards = java.util.Collections.emptySet();

    // The bus shared by all inputs and streams of this order.
    public OrderBus orderSource;

    /**
     * Wraps OrderSupplier(this, 0) in a LazyValue. Nothing in this class reads it.
     */
    public final LazyValue deferredValue;
    public final ApiClient apiClient;
    public final TaggedDelegate clock;
    public final TipOptions locationProvider;
    public final DeliveryOrderLoader locationStream;
    public CombinedSource pricing;
    public SearchResultLoader searchStream;
    /**
     * Set in start() only after the form has been bound to its combined values and validity.
     */
    public OrderInputs formState;
    public OrderStatePresenter driverSearcher;
    public CreateOrderStream searchState;
    /**
     * Built in start() from the stop combiner, the form and an OrderSupplier callback. It is then
     * handed to the driver-search presenter.
     */
    public SearchResultLoader orderRequest;

    public Observable routeObservable;
    /**
     * Set by start(). It makes a second start() throw and turns reset() into a no-op before the
     * first start().
     */
    public boolean started;
    public long createdAt = TimeUtils.now();
    /** The device's UTC offset the picked time (delayMillis) was last adjusted to; see the checkout screen's time-zone handler. */
    public long timezoneOffset = app.zone.TimeZones.currentOffset();
    /**
     * Combines the stop selection's value and validity. start() also passes it to the order
     * request as its stop source.
     */
    public CombinedSource combinedSource;

    /**
     * Only gathers dependencies here: the API client and scheduler from the parent component, and
     * the rest from component.componentImpl. The API client and scheduler each pass through
     * Utils.requireNonNullReturn before they are stored or used. No subject exists until start()
     * runs.
     */
    public OrderStream(RouteStream session, AppComponent component) {
        this.component = component;
        this.session = session;

        this.deferredValue = new LazyValue(new OrderSupplier(this, 0));

        rootComponent = component;
        ComponentImpl componentImpl = component.componentImpl;
        // The parent is cast to ComponentImpl, so a parent of another class fails here with a
        // ClassCastException.
        ComponentImpl appComponent = (ComponentImpl) componentImpl.parent;
        ApiClient apiClient = (ApiClient) appComponent.apiClientProvider.get();
        Utils.requireNonNullReturn(apiClient);
        this.apiClient = apiClient;
        this.clock = new TaggedDelegate((DelegateSource) componentImpl.delegateSourceProvider.get(), 2);
        this.locationProvider = componentImpl.tipOptions();
        ParserSettings parserSettings = new ParserSettings(0);
        ConfigAdapter configAdapter = new ConfigAdapter((AppConfig) componentImpl.appConfigProvider.get());
        InterpreterOptions interpreterOptions = new InterpreterOptions(parserSettings, configAdapter);
        Scheduler scheduler = appComponent.scheduler();
        Utils.requireNonNullReturn(scheduler);
        this.locationStream = new DeliveryOrderLoader(interpreterOptions, scheduler);
    }

    // Runs `runnable` with driver-search refreshes batched into at most one,
    // or plainly if the driver searcher isn't set up.
    public final void runBatched(Runnable runnable) {
        OrderStatePresenter ds = this.driverSearcher;
        // An instanceof test is also false for null. Before start() creates the presenter, the
        // runnable runs plainly after a warning.
        if (!(ds instanceof OrderStatePresenter)) {
            log.warn("Batch of drivers searching is not implemented");
            runnable.run();
            return;
        }

        OrderStatePresenter presenter = ds;
        // The batching flag goes up and refreshPending is cleared before the runnable. This way,
        // only a refresh requested during this run counts.
        presenter.batching = true;
        presenter.refreshPending = false;
        runnable.run();
        presenter.batching = false;
        // When refreshPending is true after the runnable, exactly one refresh request is sent,
        // however many were flagged during the run.
        if (presenter.refreshPending) {
            presenter.refreshRequests.onNext(SingletonHolder.INSTANCE);
        }
    }

    // The route stream tells of each changed stop; it is stored as setStop does.
    @Override
    public final void onItemChanged(int index, RouteItem item) {
        // Shares setStop's handling, so stops from the route stream and stops replayed in start()
        // are stored the same way.
        setStop(index, item);
    }

    // Stores the stop at `index`: the first one goes to stopSelection, the others
    // to stopsList, where a null item removes its entry unless it is the only one.
    public final void setStop(int index, RouteItem item) {
        ResponseData rd;
        // A real ResponseData is made only for a non-null, complete item with an address. Its
        // second argument is true when the item is not estimated. Every other case stores
        // ResponseData.EMPTY.
        if (item != null && item.address != null && item.complete) {
            AddressBuilder addr = item.address;
            rd = new ResponseData(addr.build(), !item.isEstimated());
        } else {
            rd = ResponseData.EMPTY;
        }

        // Index 0 is the first stop. It needs start() to have created stopSelection.
        if (index == 0) {
            this.stopSelection.set(rd);
        } else {
            // The current list is copied and the copy is set, so the subject receives a new list
            // instead of a mutated one.
            List<ResponseData> current = (List) SubjectValues.requireValue(this.stopsList);
            ArrayList<ResponseData> updated = new ArrayList<>(current);
            int listIndex = index - 1;
            // Route index i maps to list slot i - 1. For example, with [A, B], setStop(2, null)
            // removes B and leaves [A]. setStop(2, C) gives [A, C]. An index past the end appends
            // at the tail: setStop(5, D) on [A] gives [A, D], not a gap.
            if (listIndex < updated.size()) {
                // A null item on a one-entry list sets that entry to EMPTY rather than removing
                // it, so the list keeps at least one entry.
                if (item == null && updated.size() > 1) {
                    updated.remove(listIndex);
                } else {
                    updated.set(listIndex, rd);
                }
            } else {
                updated.add(rd);
            }

            this.stopsList.set(updated);
        }

        this.changes.onNext(SingletonHolder.INSTANCE);
        this.events.onNext(new LoadResult(index, item));
    }

    /**
     * Sends a single refresh request to the presenter. Before start() the presenter is null, so it
     * only logs a warning.
     */
    public final void refreshDrivers() {
        OrderStatePresenter ds = this.driverSearcher;
        if (ds instanceof OrderStatePresenter) {
            ds.refreshRequests.onNext(SingletonHolder.INSTANCE);
        } else {
            this.log.warn("Re-search drivers is not implemented");
        }
    }

    /**
     * Wiring order matters because later parts read earlier fields. pricing needs delayMillis and
     * searchStream, and the form needs every input. The order request needs the form, the
     * presenter needs the order request, and CreateOrderStream needs the presenter. A null
     * itinerary gives empty defaults for every input.
     */
    public final void start(Itinerary itinerary) {
        if (started)
            throw new RuntimeException("Can not start CreateOrderStream twice.");
        // Set before any wiring, so if a later step throws, start() still cannot run again.
        started = true;

        // A new bus is created per start(). Every subject, combiner and loader below is given this
        // same bus.
        OrderBus bus = new OrderBus();
        this.orderSource = bus;

        // Subjects :
        this.stopSelection = new StopSubject(bus);
        ValueSubject stops = new ValueSubject(bus, 12);
        // Seeded with one EMPTY entry, matching setStop's rule that the list never loses its last
        // entry.
        List initialStops = Collections.singletonList(ResponseData.EMPTY);
        stops.set(new ArrayList<>(initialStops));
        this.stopsList = stops;
        // The stop inputs' states (and the route's stops still looked up) go on the bus's updates, which the confirm page checks.
        this.disposables.add(Observable.combineLatest(this.stopSelection.value, stops.value,
                (pickup, dropoffs) -> OrderBus.waypointStates(pickup, dropoffs, (List) session.store))
                .subscribe(bus.updates::onNext));

        // Combined subject
        ValueSource vs = this.stopSelection;
        // Bound to the stop selection's value and validity on the shared bus. The route observable
        // and the order request both use it.
        CombinedSource cs = new CombinedSource();
        cs.bind(vs.value, vs.validity, bus);
        cs.logger = this.component.bookingModule.routeConfig();
        this.combinedSource = cs;

        // The selection is passed through distinctUntilChanged with a StopMapper comparer, so
        // repeated equal selections do not restart the route lookup.
        BehaviorSubject selection = this.stopSelection.value;
        StopMapper selectionComparer = new StopMapper(28);
        Function identity = Functions.identity();
        // switchMap drops the previous RouteTransform stream on each new combination, so only the
        // latest selection's route is followed. start() stores this observable but does not
        // subscribe to it.
        this.routeObservable = Observable.combineLatest(
                new ObservableDistinctUntilChanged<>(selection, identity, selectionComparer),
                (Observable) cs.valueStream, new StopMapper(29))
                .switchMap(new RouteTransform(0));

        ValueSource vst = this.stopSelection;
        // A second SearchResultLoader, separate from orderRequest. Its service is a FareLoader
        // over a SocketClient, built from the fare repository and route provider of
        // bookingModule's parent component.
        SearchResultLoader searchStream = new SearchResultLoader();
        AppComponent combinedRouteComponent = this.rootComponent;

        ComponentImpl c1 = (ComponentImpl) combinedRouteComponent.bookingModule.parentComponent;
        FareMapper f1 = new FareMapper((FareRepository) c1.fareRepositoryProvider.get(), 5);
        RouteProvider rp1 = (RouteProvider) c1.routeProviderProvider.get();
        SocketClient sc1 = new SocketClient(6, f1, rp1);
        searchStream.service = new FareLoader(sc1, 5);
        searchStream.criteria = c1.routeService();
        // Bound to the same stop selection value and validity as combinedSource.
        searchStream.bind(vst.value, vst.validity, bus);
        this.searchStream = searchStream;

        ValueSubject lt = new ValueSubject(bus, 8);
        // Company info is present only when an itinerary has both airline and cabin; otherwise the
        // subject holds Optional.empty(). The itinerary carries each enum as its value in text.
        CompanyInfo ci = itinerary != null && itinerary.airline != null && itinerary.cabin != null
                ? new CompanyInfo(app.messages.Airline.fromValue(Integer.parseInt(itinerary.airline)),
                        app.messages.Cabin.fromValue(Integer.parseInt(itinerary.cabin))) : null;
        lt.set(Optional.ofNullable(ci));
        this.companyInfo = lt;

        ValueSubject ava = new ValueSubject(bus, 5);
        // An itinerary with null extras yields a new mutable ArrayList. No itinerary yields the
        // immutable empty list.
        List cl = itinerary != null
                ? (itinerary.extras != null ? itinerary.extras : new ArrayList<>())
                : Collections.emptyList();
        ava.set(cl);
        this.extras = ava;

        ValueSubject wb = new ValueSubject(bus, 6);
        long delay = 0L;
        // Only a positive scheduled time produces a delay. A zero or negative time leaves it 0.
        if (itinerary != null && itinerary.scheduledTime > 0L) {
            long tv = itinerary.scheduledTime;
            delay = DurationCalc.calculate(tv, itinerary.scheduledOffset);
        }

        wb.set(delay);
        this.delayMillis = wb;
        // Combines the delay with the search results, which is why both must be set before this
        // line.
        CombinedSource pricingStream = new CombinedSource(wb, this.searchStream, this.component, bus);
        this.pricing = pricingStream;

        ValueSubject jb = new ValueSubject(bus, 7);
        TripInfo ti = null;
        // TripInfo is built for any non-null itinerary, even one with no scheduled time. Only a
        // null itinerary leaves tripInfo empty.
        if (itinerary != null) {
            Long tv = itinerary.scheduledTime;
            Long dv = itinerary.scheduledOffset;
            String cp = itinerary.tripCode;
            ti = new TripInfo(tv, dv, cp);
        }

        jb.set(Optional.ofNullable(ti));
        ((Observable) pricingStream.valueStream).subscribe(new ForwardingConsumer(jb, 5));
        this.tripInfo = jb;

        BaseCombiner pricingStream2 = this.pricing;
        // Combines pricing values with trip info, and pricing validity with trip validity, into
        // the price input. combineLatest emits only after both sides have emitted once.
        OrderCombiner priceStream = new OrderCombiner(1);
        Observable pipeline = Observable.combineLatest(
                (Observable) pricingStream2.valueStream, jb.value,
                new OrderMappers(20));
        priceStream.bind(
                pipeline,
                Observable.combineLatest((Observable) pricingStream2.validityStream, jb.validity, new OrderMappers(19)),
                bus);

        ValueSubject ob = new ValueSubject(bus, 4);
        // A missing itinerary or missing selected options yields an empty list.
        List l4 = itinerary != null && itinerary.selectedOptions != null
                ? itinerary.selectedOptions : Collections.emptyList();
        ob.set(l4);
        this.options = ob;

        ValueSubject attachmentsSubj = new ValueSubject(bus, 9);
        List noAttachments = Collections.emptyList();
        List attachmentList = itinerary != null && itinerary.attachments != null
                ? itinerary.attachments : noAttachments;
        attachmentsSubj.set(attachmentList);
        this.attachments = attachmentsSubj;

        ValueSubject seatSubj = new ValueSubject(bus, 1);
        // Only a positive seat count is kept. Zero or a negative count becomes Optional.empty().
        Integer sv = itinerary != null && itinerary.seatCount > 0
                ? Integer.valueOf(itinerary.seatCount)
                : null;
        seatSubj.set(Optional.ofNullable(sv));
        this.seatCount = seatSubj;

        ValueSubject notesSubj = new ValueSubject(bus, 3);
        String noteStr = itinerary != null ? itinerary.note : null;
        notesSubj.set(Optional.ofNullable(noteStr));
        this.notes = notesSubj;

        // Always starts empty; the itinerary never supplies a promo code.
        ValueSubject promoSubj = new ValueSubject(bus, 2);
        promoSubj.set(Optional.empty());
        this.promoCode = promoSubj;

        CityRoutes cityRoutes = this.apiClient.cityRoutes;
        // startWithItem puts the current city in front of the updates, so the pending-waypoints
        // subject gets a value as soon as the subscription below is made.
        Observable routeUpdates = cityRoutes.routeUpdates.startWithItem(cityRoutes.currentCity)
                .map(new SwitchFunction(0))
                .map(new SwitchFunction(1));
        ValueSubject pendingWaypointsSubj = new ValueSubject(bus, 0);
        // The subscription goes into disposables, so reset() stops these updates.
        this.disposables.add(routeUpdates.subscribe(new ForwardingConsumer(pendingWaypointsSubj, 4)));
        this.pendingWaypoints = pendingWaypointsSubj;

        ValueSubject waypointsSubj = new ValueSubject(bus, 11);
        List noWaypoints = Collections.emptyList();
        // A null itinerary or null waypoints yields an empty list.
        List z = itinerary == null || itinerary.waypoints == null
                ? noWaypoints : itinerary.waypoints;
        waypointsSubj.set(z);
        this.waypoints = waypointsSubj;

        StopSubject stopSelectionSubj = this.stopSelection;
        ValueSubject stopsSubj = this.stopsList;
        ValueSubject seats = this.seatCount;
        ValueSubject company = this.companyInfo;
        ValueSubject extrasSubj = this.extras;
        ValueSubject optionsSubj = this.options;
        ValueSubject attachmentsInputSubj = this.attachments;
        ValueSubject notesInputSubj = this.notes;
        ValueSubject promoInputSubj = this.promoCode;
        ValueSubject pendingSubj = this.pendingWaypoints;
        // Supplies the tip updates that OrderInputs exposes as tipUpdates. Values are joined with
        // them further down.
        Observable tipObservable = this.locationProvider.observe();

        // Sets inputs :
        OrderInputs orderInputs = new OrderInputs(
                stopSelectionSubj, stopsSubj, seats, company, extrasSubj,
                priceStream, optionsSubj, attachmentsInputSubj, notesInputSubj, promoInputSubj, pendingSubj,
                waypointsSubj, bus, tipObservable);
        FormInput stopInput = orderInputs.stopSelection;
        Observable stopValues = stopInput.valueChanges();
        FormInput stopsInput = orderInputs.stops;
        Observable stopsValues = stopsInput.valueChanges();
        FormInput seatInput = orderInputs.seatCount;
        Observable seatValues = seatInput.valueChanges();
        FormInput companyInput = orderInputs.companyInfo;
        Observable companyValues = companyInput.valueChanges();
        FormInput extrasInput = orderInputs.extras;
        Observable extrasValues = extrasInput.valueChanges();
        FormInput priceInput = orderInputs.price;
        Observable priceValues = priceInput.valueChanges();
        FormInput optionsInput = orderInputs.options;
        Observable optionsValues = optionsInput.valueChanges();
        CombinedFunction firstCombiner = new CombinedFunction(orderInputs);
        // Same null checks and messages as RxJava's own combineLatest overloads, made before
        // combineLatestArray is called directly.
        Objects.requireNonNull(stopValues, "source1 is null");
        Objects.requireNonNull(stopsValues, "source2 is null");
        Objects.requireNonNull(seatValues, "source3 is null");
        Objects.requireNonNull(companyValues, "source4 is null");
        Objects.requireNonNull(extrasValues, "source5 is null");
        Objects.requireNonNull(priceValues, "source6 is null");
        Objects.requireNonNull(optionsValues, "source7 is null");
        ObservableSource[] sources1 = new ObservableSource[]{ stopValues, stopsValues, seatValues, companyValues,
                extrasValues, priceValues, optionsValues };
        Function firstFunction = Functions.toFunction((Function7) firstCombiner);
        // combineLatestArray emits nothing until each of the seven inputs has emitted once. After
        // that, any input change yields a new combined value.
        Observable firstValues = Observable.combineLatestArray(sources1, firstFunction, Flowable.bufferSize());
        FormInput notesInput = orderInputs.notes;
        Observable notesValues = notesInput.valueChanges();
        FormInput promoInput = orderInputs.promoCode;
        Observable promoValues = promoInput.valueChanges();
        FormInput attachmentsInput = orderInputs.attachments;
        Observable attachmentsValues = attachmentsInput.valueChanges();
        FormInput pendingInput = orderInputs.pendingWaypoints;
        Observable pendingValues = pendingInput.valueChanges();
        FormInput waypointsInput = orderInputs.waypoints;
        Observable waypointsValues = waypointsInput.valueChanges();
        CombinedFunction secondCombiner = new CombinedFunction(orderInputs);
        Objects.requireNonNull(firstValues, "source1 is null");
        Objects.requireNonNull(notesValues, "source2 is null");
        Objects.requireNonNull(promoValues, "source3 is null");
        Objects.requireNonNull(attachmentsValues, "source4 is null");
        Objects.requireNonNull(pendingValues, "source5 is null");
        Objects.requireNonNull(waypointsValues, "source6 is null");
        ObservableSource[] sources2 = new ObservableSource[]{ firstValues, notesValues, promoValues,
                attachmentsValues, pendingValues, waypointsValues };
        Function secondFunction = Functions.toFunction((Function6) secondCombiner);
        Observable allValues = Observable.combineLatestArray(sources2, secondFunction, Flowable.bufferSize())
                .map(new SwitchFunction(2));
        SwitchFunction latestCombiner = new SwitchFunction(3);
        Observable tipUpdates = orderInputs.tipUpdates;
        Objects.requireNonNull(tipUpdates, "other is null");
        // withLatestFrom emits only when allValues emits, pairing it with the latest tip. Values
        // arriving before tipUpdates has emitted once are dropped.
        ObservableWithLatestFrom valuesWithTip = new ObservableWithLatestFrom(allValues, latestCombiner, tipUpdates);
        Observable stopValidity = stopInput.validityChanges();
        Observable stopsValidity = stopsInput.validityChanges();
        Observable seatValidity = seatInput.validityChanges();
        Observable companyValidity = companyInput.validityChanges();
        Observable extrasValidity = extrasInput.validityChanges();
        Observable priceValidity = priceInput.validityChanges();
        Observable optionsValidity = optionsInput.validityChanges();
        Observable attachmentsValidity = attachmentsInput.validityChanges();
        // Validity is split differently from values. Eight sources here include attachments, and
        // the second stage adds notes, promo code, pending waypoints and waypoints, again covering
        // all twelve inputs.
        OrderMappers firstValidityMapper = new OrderMappers(22);
        Objects.requireNonNull(stopValidity, "source1 is null");
        Objects.requireNonNull(stopsValidity, "source2 is null");
        Objects.requireNonNull(seatValidity, "source3 is null");
        Objects.requireNonNull(companyValidity, "source4 is null");
        Objects.requireNonNull(extrasValidity, "source5 is null");
        Objects.requireNonNull(priceValidity, "source6 is null");
        Objects.requireNonNull(optionsValidity, "source7 is null");
        Objects.requireNonNull(attachmentsValidity, "source8 is null");
        ObservableSource[] sources3 = new ObservableSource[]{ stopValidity, stopsValidity, seatValidity,
                companyValidity, extrasValidity, priceValidity, optionsValidity, attachmentsValidity };
        Function thirdFunction = Functions.toFunction((Function8) firstValidityMapper);
        Observable firstValidity = Observable.combineLatestArray(sources3, thirdFunction, Flowable.bufferSize());
        Observable notesValidity = notesInput.validityChanges();
        Observable promoValidity = promoInput.validityChanges();
        Observable pendingValidity = pendingInput.validityChanges();
        Observable waypointsValidity = waypointsInput.validityChanges();
        OrderMappers secondValidityMapper = new OrderMappers(23);
        Objects.requireNonNull(firstValidity, "source1 is null");
        Objects.requireNonNull(notesValidity, "source2 is null");
        Objects.requireNonNull(promoValidity, "source3 is null");
        Objects.requireNonNull(pendingValidity, "source4 is null");
        Objects.requireNonNull(waypointsValidity, "source5 is null");
        ObservableSource[] sources4 = new ObservableSource[]{ firstValidity, notesValidity, promoValidity,
                pendingValidity, waypointsValidity };
        Function fourthFunction = Functions.toFunction((Function5) secondValidityMapper);
        // Like the values, this emits only once every validity source has emitted once.
        Observable allValidity = Observable.combineLatestArray(sources4, fourthFunction, Flowable.bufferSize());
        // The form is bound only once both the combined values and the combined validity exist.
        // The draft names the saved card picked to pay with (the trip's tip goes to it).
        orderInputs.bind(Observable.combineLatest(valuesWithTip, paymentMethods, new SwitchFunction(4)).doOnNext(draft -> ((app.messages.Itinerary) draft).paymentCard
                = paymentCards.isEmpty() ? null : ((payment.AppSettings) ((payment.SavedCard) paymentCards.iterator().next()).getSettings()).card), allValidity, orderInputs.bus);
        // paymentMethods is a BehaviorSubject that starts with an empty list, so joining it does
        // not hold back the first draft.
        this.formState = orderInputs;

        CombinedSource stopSource = this.combinedSource;
        // OrderSupplier(this, 1) gives the order request a callback bound to this object.
        OrderSupplier callback = new OrderSupplier(this, 1);
        NoOpHandler handler = new NoOpHandler(22);
        TripContext tripContext = this.rootComponent.tripContext;

        SearchResultLoader creatorL4 = new SearchResultLoader(stopSource, orderInputs, callback, handler,
                tripContext, bus);
        this.orderRequest = creatorL4;

        // From here on, runBatched and refreshDrivers act on the presenter instead of only
        // warning.
        this.driverSearcher = new OrderStatePresenter(creatorL4, component.orderManager, bus);

        ValueSubject driverSubj = new ValueSubject(bus, 10);
        driverSubj.set(Optional.empty());
        this.preferredDriver = driverSubj;

        // Register with the route stream and replay its stops.
        RouteStream routes = this.session;
        ((java.util.ArrayList<Object>) routes.data).add(this);
        // Stops already on the route stream are replayed through setStop, so the inputs match
        // them. Until then, only the seeded single EMPTY stop is present.
        java.util.ArrayList<?> routeItems = (java.util.ArrayList<?>) routes.store;
        int size = routeItems.size();
        for (int i = 0; i < size; i++) {
            this.setStop(i, routes.getItem(i));
        }
        // Itinerary waypoints overwrite route items at matching positions and append the rest.
        // This stream is already registered, so any change notices the route stream sends reach
        // setStop. Null waypoints give zero iterations.
        if (itinerary != null) {
            for (int j = 0; j < (itinerary.waypoints == null ? 0 : itinerary.waypoints.size()); j++) {
                RouteItem item = routes.createItem((AddressBuilder) itinerary.waypoints.get(j));
                if (j < routeItems.size()) {
                    routes.replaceItem(j, item);
                } else {
                    routes.addItem(item);
                }
            }
        }

        // Start creation of CreateOrderStream
        OrderStatePresenter searcher = this.driverSearcher;
        ValueSubject driver = this.preferredDriver;
        DeliveryOrderLoader loader = this.locationStream;
        AppComponent root = this.rootComponent;

        // CreateOrderStream gets the presenter, preferred driver, loader, API service and bus. Its
        // order field then points back to this object.
        CreateOrderStream creator = new CreateOrderStream(
                searcher, driver, loader, root.apiService, bus);
        this.searchState = creator;
        creator.order = this;

        Observable createdOrders = (Observable) creator.valueStream;
        SingletonHolder start = SingletonHolder.INSTANCE;
        // The trigger is a BehaviorSubject that holds INSTANCE before combineLatest subscribes.
        // combineLatest therefore has its second value at once and emits as soon as createdOrders
        // does.
        BehaviorSubject trigger = (BehaviorSubject) bus.trigger;
        trigger.onNext(start);
        Observable triggered = Observable.combineLatest(createdOrders, trigger, new OrderMappers(24));

        DispatchFunction resultFilter = new DispatchFunction(bus, 29);
        ObservableFilter filtered = new ObservableFilter<>(triggered, resultFilter);
        BusCallback busCallback = new BusCallback(bus, 28);
        // publish().autoConnect(1) subscribes upstream once, at the first subscriber, and shares
        // that one chain with every later subscriber of bus.result.
        bus.result = filtered.doOnNext(busCallback).publish().autoConnect(1);

        // This subscription is the first one, so it connects the shared chain. Each result is
        // forwarded to this object through ForwardingConsumer.
        Disposable disposable = ((Observable) this.orderSource.result).subscribe(new ForwardingConsumer(this, 1));
        this.disposables.add(disposable);
    }

    /**
     * Does nothing before start(). Otherwise it leaves the route stream's listeners, drops every
     * subscription in disposables and resets the first stop, delay and preferred driver. Other
     * inputs keep their values.
     */
    public final void reset() {
        if (!this.started)
            return;
        ((java.util.ArrayList<?>) this.session.data).remove(this);
        // clear() disposes every held subscription but leaves the container usable, unlike
        // dispose().
        this.disposables.clear();
        // Return the inputs to their initial state.
        this.stopSelection.set(ResponseData.EMPTY);
        this.delayMillis.set(0L);
        this.preferredDriver.set(Optional.empty());
    }
}
