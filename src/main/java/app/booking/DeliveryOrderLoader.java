/*
 * Assembles a delivery order for checkout from two independent lookups. The order's destination is
 * resolved to an address: a stored address first, then a deferred lookup, then a bare address
 * built from the coordinates. In parallel, the company's payment methods are fetched from the
 * remote service. Both results are zipped with an OrderCombiner, which also receives this loader,
 * the order, the session extras and the price quote. The loader's Object fields are shared with
 * DispatchAction, which pushes into source when it is a BehaviorSubject.
 */
package app.booking;

import app.api.AppConfig;
import app.background.SearchCallable;
import app.config.ConfigProvider;
import app.dispatch5.CaseDispatcher;
import app.flow.SwitchSupplier;
import app.holder.OrderCombiner;
import app.payment.ResourceHolder;
import app.messages.OrderConverter;
import app.messages.PaymentMethodKind;
import app.messages.PaymentMethodsRequest;
import app.model.Address3;
import app.model.CancelDetails;
import app.model.Card;
import app.model.GeoPoint;
import model.PaymentType;
import app.protocol.SessionExtras;
import app.order.DeliveryOrder;
import app.messages.PaymentProvider;
import app.pricing.PriceQuote;
import app.recycler.AddressLookup;
import app.interpreter.InterpreterOptions;
import settings.SettingsStore;
import app.signup.ResponseMapper;
import app.storage.AddressStore;
import app.tracking.SingletonHolder;
import app.util.LocationUtils;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDefer;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

import java.util.Collection;
import java.util.EnumMap;

/**
 * What each field holds depends on the constructor used. loadDeliveryOrder needs the
 * ResourceHolder constructor: the payment-methods service holder first, the address lookup holder second.
 */
public final class DeliveryOrderLoader {

    /**
     * Holds a ConfigProvider, a Scheduler or a fresh DeliveryOrder, depending on the constructor.
     */
    public final Object context;
    /**
     * Holds the payment type array, the interpreter options or the payment service holder,
     * depending on the constructor.
     */
    public final Object paymentTypes;
    /**
     * Holds the settings store, a BehaviorSubject or the address lookup holder. loadDeliveryOrder
     * casts it to ResourceHolder.
     */
    public final Object source;
    /** The storage module (a storage.StorageModule) whose price cache a developer price update clears; set where the order's streams are wired, null until then. */
    public Object module;

    /**
     * Shared by every instance because it is static.
     */
    public static final OrderConverter converter = new OrderConverter();

    public DeliveryOrderLoader(SettingsStore settingsStore, ConfigProvider configProvider) {
        // Four payment types, kept in this order.
        this.paymentTypes = new PaymentType[]{PaymentType.CREDIT_CARD, PaymentType.CASH, PaymentType.TERMINAL,
                PaymentType.CORPORATE_ACCOUNT};
        this.source = settingsStore;
        this.context = configProvider;
    }

    public DeliveryOrderLoader(InterpreterOptions interpreterOptions, Scheduler scheduler) {
        // Seeded with SingletonHolder.INSTANCE so a new subscriber gets a value immediately.
        // DispatchAction kind 0 re-emits the same instance as a signal.
        this.source = BehaviorSubject.createDefault(SingletonHolder.INSTANCE);
        this.paymentTypes = interpreterOptions;
        this.context = scheduler;
    }

    public DeliveryOrderLoader(ResourceHolder paymentProvider,
                               ResourceHolder resourceHolder) {
        this.context = new DeliveryOrder();
        this.paymentTypes = paymentProvider;
        this.source = resourceHolder;
    }

    /**
     * The checkout screen's loader: the remote service adapter holder and the card repository
     * holder (app.support.Holder), kept as the ResourceHolder constructor keeps its two.
     */
    public DeliveryOrderLoader(app.support.Holder serviceAdapter, app.support.Holder cardsAdapter) {
        this.context = new DeliveryOrder();
        this.paymentTypes = serviceAdapter;
        this.source = cardsAdapter;
    }

    /**
     * Returns the first PaymentMethodKind in the collection stored for the type. A type with no
     * entry gives null, so the iterator call throws NullPointerException; an empty collection
     * throws NoSuchElementException.
     */
    public static PaymentMethodKind firstProviderFor(EnumMap map, PaymentType paymentType) {
        return (PaymentMethodKind) ((Collection) map.get(paymentType)).iterator().next();
    }

    public Single loadDeliveryOrder(DeliveryOrder order, SessionExtras sessionExtras, PriceQuote priceQuote) {
        // A missing company is reported as a failed Single rather than a thrown exception, so the
        // error reaches the subscriber.
        if (((Card) order.company) == null) {
            return Single.error(new IllegalArgumentException("Empty companyId value for delivery order"));
        }
        CancelDetails destination = (CancelDetails) order.destination;
        Single destinationAddress;
        if (destination != null) {
            GeoPoint addressGeoPoint = LocationUtils.toGeoPoint(destination);
            AddressLookup addressLookup = (AddressLookup) ((ResourceHolder) this.source).target;
            AddressStore addressStore = addressLookup.cache;
            // MaybeFromCallable completes empty when the store search returns null, which is what
            // lets switchIfEmpty try the lookup.
            Maybe cached = new MaybeFromCallable<>(new SearchCallable(7, addressStore, addressGeoPoint));
            // The stored address is used first, the deferred lookup only when nothing is stored.
            Single address = cached.switchIfEmpty(new MaybeDefer<>(new SwitchSupplier(19, addressLookup, addressGeoPoint)))
                    .defaultIfEmpty(new Address3(addressGeoPoint));
            destinationAddress =
                    new SingleMap<>(address, new CaseDispatcher(22));
        } else {
            // With no destination the address side still emits a value, so the zip below can
            // complete.
            destinationAddress = Single.just(Optional.empty());
        }

        Card company = (Card) order.company;
        ResourceHolder resourceHolder = (ResourceHolder) this.paymentTypes;
        PaymentMethodsRequest request = new PaymentMethodsRequest();
        request.companyId = company;
        // The request carries only the company id taken from the order.
        Single paymentMethods = ((AppConfig) resourceHolder.target).service.getPaymentMethods(request);

        // Single.zip waits for both sides. If either side fails, the result fails with that error
        // and the combiner is not called.
        return Single.zip(destinationAddress, new SingleMap<>(paymentMethods, new ResponseMapper(20)),
                new OrderCombiner(this, order, sessionExtras, priceQuote, 1));
    }
}
