/*
 * Checks that Route.decodePolyline turns the route's polyline string into a list of points with
 * the expected coordinates, and how it handles an empty route and a polyline that is cut short.
 */
package route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.model.GeoPoint;

import java.util.List;

import org.junit.Test;

/** The route the server returns is an encoded polyline. */
public class RouteTest {
    @Test
    public void decodesPolyline() {
        Route route = new Route(600L, 5000L);
        // The polyline field is assigned directly after construction, so decoding reads whatever
        // string the field holds at call time.
        route.polyline = "_p~iF~ps|U_ulLnnqC_mqNvxq`@";
        List<GeoPoint> points = route.decodePolyline();
        assertEquals(3, points.size());
        // The 1e-9 tolerance allows only floating-point rounding, so each decoded coordinate must
        // match its expected value exactly apart from that.
        assertEquals(38.5, points.get(0).latitude, 1e-9);
        assertEquals(-120.2, points.get(0).longitude, 1e-9);
        assertEquals(40.7, points.get(1).latitude, 1e-9);
        assertEquals(-120.95, points.get(1).longitude, 1e-9);
        assertEquals(43.252, points.get(2).latitude, 1e-9);
        assertEquals(-126.453, points.get(2).longitude, 1e-9);
        // The empty route yields null, not an empty list.
        assertNull(Route.EMPTY.decodePolyline());
        // a polyline cut off inside a number is refused
        route.polyline = "_p~iF~ps|";
        // The cut-off string fails with StringIndexOutOfBoundsException rather than returning a
        // partial list of points.
        assertThrows(StringIndexOutOfBoundsException.class, route::decodePolyline);
    }
}
