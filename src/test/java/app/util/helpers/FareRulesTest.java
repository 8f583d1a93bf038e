/*
 * Checks Utils' fare calculation on tariffs built by one helper and single-segment routes, tracing
 * how free distance, hourly rounding, partial time, bounds and a fixed tariff change the total. It
 * also checks that tariffs are picked by which group's area holds the order's point. Distances are
 * in metres and durations in milliseconds, as the traced sums show.
 */
package app.util.helpers;

import static org.junit.Assert.*;

import app.booking.filter.OrderStream;
import app.fare.FareDetails;
import app.messages.Candidate;
import app.messages.OfferFlag;
import app.model.GeoPoint;
import app.model.RouteLeg;
import app.places.GeoBounds;
import app.ride.EmptyPayment;
import app.tariff.FixedTariff;
import app.tariff.TariffGroup;
import app.tariff.TaximeterMode;
import app.values.ValueSubject;
import io.reactivex.rxjava3.core.Observable;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The taximeter fare of a route and the tariffs a zone offers (app.util.helpers.Utils). */
@RunWith(RobolectricTestRunner.class)
public class FareRulesTest {

    /**
     * Every tariff starts at 100, adds 50 per kilometre and 600 per hour; only the mode differs
     * between callers.
     */
    private static OfferFlag tariff(TaximeterMode mode) {
        OfferFlag t = new OfferFlag();
        t.taximeterMode = mode;
        t.taximeterVersion = 1f;
        t.startPrice = 100;
        t.pricePerKilometer = 50;
        t.pricePerHour = 600;
        return t;
    }

    private static RouteLeg route(long distance, long duration) {
        RouteLeg segment = new RouteLeg();
        segment.distance = distance;
        segment.duration = duration;
        RouteLeg route = new RouteLeg();
        route.segments = Arrays.asList(segment);
        return route;
    }

    /**
     * get() throws if no fare can be computed, so this is only used on routes with segments.
     */
    private static long fare(OfferFlag t, RouteLeg route) {
        return Utils.calculateFare(t, route).get().total.amount;
    }

    @Test
    public void fareFollowsTheTaximeterRules() {
        // No route and a route without segments both give an empty result, not a zero fare.
        assertFalse(Utils.calculateFare(tariff(TaximeterMode.TIME_AND_MILEAGE), null).isPresent());
        assertFalse(Utils.calculateFare(tariff(TaximeterMode.TIME_AND_MILEAGE), new RouteLeg()).isPresent());

        // 5300 m less 300 free = 5 km (250); 1 h 15 min hourly bills 2 h (1200); start 100.
        OfferFlag hourly = tariff(TaximeterMode.TIME_HOURLY);
        hourly.freeDistance = 300;
        FareDetails details = Utils.calculateFare(hourly, route(5300, 4_500_000)).get();
        assertEquals(1550, details.total.amount);
        assertEquals("USD", details.total.currency);
        assertEquals(1, details.legs.size());
        assertFalse(details.legs.get(0).calculated);
        assertTrue(details.fixedCostApplicable);
        // 5 minutes hourly is still a whole hour.
        assertEquals(100 + 250 + 600, fare(hourly, route(5300, 300_000)));

        // Partial time bills 80% of the time: 10 min -> 8 min = 80; plain mode bills it all = 100.
        assertEquals(100 + 250 + 80, fare(tariff(TaximeterMode.PARTIAL_TIME), route(5000, 600_000)));
        // Ten minutes is a sixth of an hour: 600 / 6 = 100 here, against 600 * 8 / 60 = 80 for
        // partial time above.
        assertEquals(100 + 250 + 100, fare(tariff(TaximeterMode.TIME_AND_MILEAGE), route(5000, 600_000)));

        // Minimum 500 and maximum 2000 bound the fare.
        OfferFlag capped = tariff(TaximeterMode.TIME_AND_MILEAGE);
        capped.minimumAmount = 500;
        capped.maximumAmount = 2000;
        // 1 km is 50 plus start 100 = 150, raised to 500; 100 km is 5000 + 100 = 5100, cut to
        // 2000.
        assertEquals(500, fare(capped, route(1000, 0)));
        assertEquals(2000, fare(capped, route(100_000, 0)));

        // A fixed tariff replaces start price and free allowances and drops the minimum.
        capped.fixedTariff = new FixedTariff();
        capped.fixedTariff.price = 300;
        capped.fixedTariff.freeDistance = 2000;
        capped.fixedTariff.enabled = true;
        // 3000 m less 2000 free is 1 km (50) on the 300 fixed price; 350 stays below the 500
        // minimum and is not raised.
        assertEquals(300 + 50, fare(capped, route(3000, 0)));
    }

    @Test
    public void filteredTariffsAreThoseOfTheOrdersZone() throws Exception {
        TariffGroup near = new TariffGroup();
        near.areas.add(new GeoBounds(new GeoPoint(0, 0), new GeoPoint(1, 1)));
        OfferFlag a = tariff(TaximeterMode.TIME_AND_MILEAGE), b = tariff(TaximeterMode.TIME_HOURLY);
        near.tariffs.addAll(Arrays.asList(a, b));
        TariffGroup far = new TariffGroup();
        far.areas.add(new GeoBounds(new GeoPoint(10, 10), new GeoPoint(11, 11)));
        far.tariffs.add(tariff(TaximeterMode.PARTIAL_TIME));
        Candidate region = new Candidate();
        region.groups = Arrays.asList(near, far);

        // OrderStream needs the whole app graph to build; only the two streams these helpers read are set.
        java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        OrderStream order = (OrderStream) ((sun.misc.Unsafe) f.get(null)).allocateInstance(OrderStream.class);
        order.companyInfo = new ValueSubject(null, 8);
        order.companyInfo.set(Optional.empty());

        // (0.5, 0.5) lies in the near group's box, so both its tariffs come back in insertion
        // order.
        order.routeObservable = Observable.just(new EmptyPayment(region, new GeoPoint(0.5, 0.5)));
        List<Object> tariffs = Utils.getFilteredTariffs(order);
        assertEquals(Arrays.asList(a, b), tariffs);

        // A point in neither box, and a stream that never emits, both give null rather than an
        // empty list.
        order.routeObservable = Observable.just(new EmptyPayment(region, new GeoPoint(5, 5)));
        assertNull(Utils.getFilteredTariffs(order));
        order.routeObservable = Observable.never();
        assertNull(Utils.getFilteredTariffs(order));
    }
}
