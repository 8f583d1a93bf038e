/*
 * Looks up the address for a map point with Android's platform Geocoder and offers it under three
 * address interfaces. geocode builds the RxJava chain. resolve wraps its result in an Address3
 * built from the point, and findAddress delegates to resolve. One Geocoder, created from the
 * context in the constructor, serves every lookup.
 */
package app.places;

import android.content.Context;
import android.location.Geocoder;

import app.callbacks.CallbackRouter;
import app.fallback.ErrorFallback;
import app.flow.SwitchSupplier;
import app.location.Geocoding;
import app.logging.EventTracker;
import app.model.GeoPoint;
import app.rx.MainSchedulers;
import app.scheduler.HandlerScheduler;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCache;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDefer;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorNext;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSubscribeOn;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public final class GeocoderPlaces implements Geocoding, app.address.AddressSource, app.geo.AddressRepository {
    public final EventTracker logger = EventTracker.forClass(GeocoderPlaces.class);
    public final Geocoder geocoder;

    public GeocoderPlaces(Context context) {
        this.geocoder = new Geocoder(context);
    }

    @Override
    public final Maybe geocode(GeoPoint geoPoint) {
        Maybe maybe;
        // On a device with no geocoder implementation the Maybe fails at once, and no chain is
        // built.
        if (Geocoder.isPresent()) {
            SwitchSupplier switchSupplier = new SwitchSupplier(10, this.geocoder, geoPoint);
            // Deferred so that nothing is looked up until the chain is first subscribed.
            MaybeDefer maybeDefer = new MaybeDefer(switchSupplier);
            CallbackRouter callbackRouter = new CallbackRouter(this, 15);
            MaybeMap maybeMap = new MaybeMap(maybeDefer, callbackRouter);
            ErrorFallback errorFallback = new ErrorFallback(28);
            // Upstream errors go to the fallback instead of reaching subscribers directly.
            MaybeOnErrorNext maybeOnErrorNext = new MaybeOnErrorNext(maybeMap, errorFallback);
            HandlerScheduler handlerScheduler = MainSchedulers.mainThread;
            Objects.requireNonNull(handlerScheduler, "scheduler is null");
            // Cached before observeOn, so later subscribers reuse one lookup and also receive it on
            // the main thread.
            MaybeCache maybeCache = new MaybeCache(maybeOnErrorNext);
            Scheduler subscribeScheduler = Schedulers.io();
            Objects.requireNonNull(subscribeScheduler, "scheduler is null");
            // The cached chain is first subscribed on the IO scheduler, which keeps the lookup off
            // the main thread.
            MaybeSubscribeOn maybeSubscribeOn = new MaybeSubscribeOn(maybeCache, subscribeScheduler);
            // Results, cached ones included, are delivered on the main thread.
            maybe = new MaybeObserveOn(maybeSubscribeOn, handlerScheduler);
        } else {
            maybe = Maybe.error(new Exception("No android platform geocoder present."));
        }
        return maybe;
    }

    /** The address at the point, as a route's map-picked stop takes it: the point with the geocoder's address text. */
    @Override
    public Maybe resolve(GeoPoint point) {
        return geocode(point).map(found -> {
            app.model.Address3 address = new app.model.Address3(point);
            // Title and full text both take the same string: a result formatted as "1 Main St"
            // gives both fields "1 Main St". The cast fails if geocode emits anything other than a
            // PlaceAddress.
            address.title = address.fullText = ((model.PlaceAddress) found).formattedAddress;
            return address;
        });
    }

    /** The same as resolve, as the map point screens look a point's address up. */
    @Override
    public Maybe findAddress(GeoPoint point) {
        return resolve(point);
    }
}
