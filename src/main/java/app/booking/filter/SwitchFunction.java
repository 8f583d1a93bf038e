package app.booking.filter;

import app.util.LoadResult;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Steps of an order draft's streams, chosen by kind. As functions: 0 unwraps the current city (an
 * Optional) into its pending waypoints, none when unknown; 1 copies them into a new list; 2
 * copies the draft's twelve input values (both combined stages, already in one list). As a combiner:
 * 3 makes the order draft (an Itinerary) of the draft's values as the latest tip comes with them (the draft has no tip field);
 * 4 gives the draft the payment methods (PaymentMethodKind) chosen for the order.
 */
public final class SwitchFunction implements Function<Object, Object>, BiFunction<Object, Object, Object> {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return ((Optional) value).orElse(Collections.emptyList());
            case 1:
                return value instanceof Collection ? new ArrayList<>((Collection) value) : new ArrayList<>();
            case 2:
                // The second stage (CombinedFunction) already gives the twelve values in order.
                return new ArrayList<>((List<Object>) value);
            default:
                throw new IllegalStateException("SwitchFunction kind " + kind + " is not a function");
        }
    }

    @Override
    public Object apply(Object values, Object tip) {
        if (kind == 4) {
            ((app.messages.Itinerary) values).paymentMethods = new ArrayList<>((List) tip);
            return values;
        }
        if (kind != 3) {
            throw new IllegalStateException("SwitchFunction kind " + kind + " is not a combiner");
        }
        // The order draft the twelve values make, each where OrderStream.start reads it from a draft.
        List v = (List) values;
        app.messages.Itinerary draft = new app.messages.Itinerary();
        draft.seatCount = (Integer) ((Optional) v.get(2)).orElse(0);
        // A class whose types the app has no constant for (read as null) names none.
        ((Optional<app.company.CompanyInfo>) v.get(3)).filter(company -> company.airline != null && company.cabin != null).ifPresent(company -> {
            draft.airline = String.valueOf(company.airline.value);
            draft.cabin = String.valueOf(company.cabin.value);
        });
        draft.extras = new ArrayList((List) v.get(4));
        ((Optional<app.pickup.TripInfo>) v.get(5)).ifPresent(time -> {
            draft.scheduledTime = time.timestamp;
            draft.scheduledOffset = time.city;
            draft.tripCode = time.offset;
        });
        draft.selectedOptions = new ArrayList((List) v.get(6));
        draft.note = (String) ((Optional) v.get(7)).orElse(null);
        draft.attachments = new ArrayList((List) v.get(9));
        // The route: the pickup (first, even when none is chosen yet), then each chosen stop. It starts at the pickup's address
        // as the passenger chose it (its text, else its name).
        app.model.Address3 pickup = ((app.selection.ResponseData) v.get(0)).address;
        draft.origin = pickup == null ? null : pickup.fullText != null ? pickup.fullText : pickup.title;
        List<app.selection.ResponseData> stops = new ArrayList<>(Collections.singletonList((app.selection.ResponseData) v.get(0)));
        stops.addAll((List) v.get(1));
        draft.waypoints = new ArrayList();
        for (app.selection.ResponseData stop : stops) {
            if (stop.address != null || draft.waypoints.isEmpty()) {
                app.model.AddressBuilder point = new app.model.AddressBuilder(app.model.AddressType.ADDRESS_POINT);
                point.address = stop.address;
                point.location = stop.address == null ? null : app.util.LocationUtils.toLocation(stop.address.point, 0f);
                draft.waypoints.add(point);
            }
        }
        // It ends at the last stop's address, named as the pickup is (none while the pickup is its only stop).
        app.model.Address3 end = draft.waypoints.size() < 2 ? null : ((app.model.AddressBuilder) draft.waypoints.get(draft.waypoints.size() - 1)).address;
        draft.destination = end == null ? null : end.fullText != null ? end.fullText : end.title;
        return draft;
    }
}
