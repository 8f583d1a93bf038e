/*
 * Answers availability questions about one waypoint for a WaypointPresenter, as an RxJava Function
 * whose behaviour depends on the kind given at construction. Kind 0 turns a Candidate into the
 * matcher's yes or no, kind 1 turns it into a ServiceAvailability value, and every other kind
 * turns a Boolean into a Maybe address lookup. Each branch reads its settings from the presenter,
 * so the presenter must be non-null when apply runs.
 */
package app.payment;

import app.availability.ServiceAvailability;
import app.geo.AddressRepository;
import app.util.LocationUtils;
import app.messages.Candidate;
import app.model.AddressBuilder;
import app.model.GeoPoint;
import app.matching.OfferMatcher;
import app.topup.CallbackConsumer;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDelay;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

public final class AvailabilityFunction2 implements Function {
    public final int kind;
    public final WaypointPresenter presenter;
    public final AddressBuilder waypoint;

    public AvailabilityFunction2(WaypointPresenter waypointPresenter, AddressBuilder address, int kind) {
        this.kind = kind;
        this.presenter = waypointPresenter;
        this.waypoint = address;
    }

    @Override
    public final Object apply(Object obj) {
        Maybe ifEmpty;
        // Any kind other than 0 and 1 falls to the default branch, so kind 2 and kind 7 both take
        // the lookup path and expect a Boolean input.
        switch (this.kind) {
            case 0:
                Candidate candidate = (Candidate) obj;
                WaypointPresenter waypointPresenter = this.presenter;
                // getClass() serves only as a null check: a null presenter throws
                // NullPointerException here, before any matching.
                waypointPresenter.getClass();
                return OfferMatcher.isAvailable(LocationUtils.toGeoPoint(this.waypoint), candidate, waypointPresenter.hasPermission);
            case 1:
                Candidate candidate2 = (Candidate) obj;
                WaypointPresenter waypointPresenter2 = this.presenter;
                waypointPresenter2.getClass();
                GeoPoint geoPoint = LocationUtils.toGeoPoint(this.waypoint);
                // A null candidate maps to UNKNOWN, which stays distinct from NOT_AVAILABLE;
                // NOT_AVAILABLE needs a candidate that the matcher rejects.
                if (candidate2 == null) {
                    return ServiceAvailability.UNKNOWN;
                }
                if (!OfferMatcher.isAvailable(geoPoint, candidate2, waypointPresenter2.hasPermission)) {
                    return ServiceAvailability.NOT_AVAILABLE;
                }
                // Example: an available candidate with thirdPartyOnly true gives
                // AVAILABLE_ONLY_THIRD_PARTY, and with false gives AVAILABLE.
                return candidate2.thirdPartyOnly ? ServiceAvailability.AVAILABLE_ONLY_THIRD_PARTY : ServiceAvailability.AVAILABLE;
            default:
                Boolean bool = (Boolean) obj;
                WaypointPresenter waypointPresenter3 = this.presenter;
                waypointPresenter3.getClass();
                // False skips the lookup and returns an empty Maybe, so downstream completes with
                // no address; a null Boolean throws when unboxed.
                if (!bool.booleanValue()) {
                    ifEmpty = MaybeEmpty.INSTANCE;
                } else {
                    AddressRepository addressRepository = waypointPresenter3.cacheSource;
                    final AddressBuilder addressBuilder = this.waypoint;
                    Maybe lookup = addressRepository.findAddress(LocationUtils.toGeoPoint(addressBuilder));
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    Scheduler scheduler = waypointPresenter3.scheduler;
                    lookup.getClass();
                    Objects.requireNonNull(timeUnit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    // The lookup result is held back 100 ms on the presenter's scheduler, with
                    // Math.max keeping the delay at zero or more. CallbackConsumer kind 22 then
                    // sees the address before WaypointBinder kind 1 maps it; an empty lookup skips
                    // both.
                    Maybe delayed = new MaybeDelay<>(lookup, Math.max(0L, 100L), timeUnit, scheduler, false).doOnSuccess(new CallbackConsumer(addressBuilder, 22));
                    WaypointBinder waypointBinder = new WaypointBinder(addressBuilder, 1);
                    delayed.getClass();
                    ifEmpty = new MaybeMap<>(delayed, waypointBinder);
                }
                return ifEmpty;
        }
    }
}
