/*
 * Turns an AddressBuilder from WaypointPresenter's location chain into a reactive check of whether
 * that point can be served, and kind picks which of three shapes is returned. For a drop-off
 * (isPickup false) no lookup runs and a ready value is returned at once. For the pickup, the geo
 * service's checkAvailability on the builder's location is mapped through AvailabilityFunction2.
 * WaypointPresenter uses kind 0 with switchMapMaybe, and kinds 1 and 2 with flatMapSingle.
 */
package app.payment;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import app.model.AddressBuilder;
import app.availability.ServiceAvailability;

public final class LocationFlowFunction implements Function {
    public final int kind;
    public final WaypointPresenter owner;

    public LocationFlowFunction(WaypointPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object data) {
        var o = this.owner;
        // A null builder is allowed: the geo service is then asked about a null location rather
        // than skipped.
        var builder = (AddressBuilder) data;
        switch (kind) {
            case 0 -> {
                Single single;
                if (!o.isPickup) {
                    single = Single.just(Boolean.TRUE);
                } else {
                    single = new SingleMap<>(o.geoService.checkAvailability(builder != null ? builder.location : null),
                            new AvailabilityFunction2(o, builder, 0));
                }
                // This step also runs for a drop-off, because Boolean.TRUE from Single.just still
                // flows into AvailabilityFunction2 kind 2. If that function returns an empty
                // Maybe, the whole Maybe completes without a value.
                var maybe = new SingleFlatMapMaybe<>(single, new AvailabilityFunction2(o, builder, 2));
                // Only the subscribe hook of MaybePeek is set, so ScreenUpdateConsumer kind 1 runs
                // when the lookup starts, before any result.
                var peek = new MaybePeek<>(maybe, new ScreenUpdateConsumer(o, 1),
                        Functions.emptyConsumer(), Functions.emptyConsumer(),
                        Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
                // WaypointResetAction kind 0 runs on success, completion, error or dispose. Since
                // switchMapMaybe disposes a Maybe that a newer location replaces, it runs then as
                // well. Kind 4 sees a success value, and reset kind 1 covers only the empty case.
                return new MaybeDoFinally<>(peek, new WaypointResetAction(o, 0))
                        .doOnSuccess(new ScreenUpdateConsumer(o, 4))
                        .doOnComplete(new WaypointResetAction(o, 1));
            }
            case 1 -> {
                Single single;
                if (!o.isPickup) {
                    single = Single.just(Boolean.TRUE);
                } else {
                    single = new SingleMap<>(o.geoService.checkAvailability(builder != null ? builder.location : null),
                            new AvailabilityFunction2(o, builder, 0));
                }
                return single;
            }
            // Kind 2 yields a ServiceAvailability instead of a Boolean: a drop-off reports
            // AVAILABLE, and the pickup goes through AvailabilityFunction2 kind 1.
            default -> {
                Single single;
                if (!o.isPickup) {
                    single = Single.just(ServiceAvailability.AVAILABLE);
                } else {
                    single = new SingleMap<>(o.geoService.checkAvailability(builder != null ? builder.location : null),
                            new AvailabilityFunction2(o, builder, 1));
                }
                return single;
            }
        }
    }
}
