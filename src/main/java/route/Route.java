/*
 * Describes a route with optional duration and distance plus an encoded polyline, which it decodes
 * into GeoPoints on demand. equals, hashCode and toString decode the polyline again on each call,
 * and EMPTY is one shared instance with all fields null.
 */
package route;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import app.util.CollectionUtils;

import app.signup.ElementEquality;

import app.model.GeoPoint;
import app.model.RouteLeg;

public final class Route {
    /**
     * Shared by every user; decodePolyline returns null on it while polyline stays null.
     */
    public static final Route EMPTY = new Route(null, null);

    public final Long duration;

    public final Long distance;

    /**
     * Public, mutable and used by equals and hashCode, so it must not change while the route
     * serves as a hash key.
     */
    public String polyline;
    public List points;

    public Route(Long duration, Long distance) {
        this.duration = duration;
        this.distance = distance;
    }

    public Route(RouteLeg routeLeg) {
        this(routeLeg.duration, routeLeg.distance);
        this.polyline = routeLeg.polyline;
        this.points = routeLeg.points;
    }

    // Decodes the encoded polyline string into points with a precision of 1e-5.
    public final ArrayList decodePolyline() {
        String str = this.polyline;
        if (str == null) {
            return null;
        }
        int length = str.length();
        ArrayList arrayList = new ArrayList();
        // i2 and i3 are the running latitude and longitude in units of 1e-5 degrees; each decoded
        // value is a delta added to the matching one.
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        while (i4 < length) {
            // Starting at 1 and subtracting 64 per character cancel each character's +63 offset
            // and continuation bit, leaving the sum of 5-bit chunks. Example: a lone '?' adds -1,
            // giving 0.
            int i5 = 1;
            int i6 = 0;
            while (true) {
                int i7 = i4 + 1;
                // Each point needs two complete values; if the string ends partway through one,
                // charAt throws StringIndexOutOfBoundsException.
                int charAt = str.charAt(i4) - '@';
                i5 += charAt << i6;
                i6 += 5;
                i4 = i7;
                // A value of 31 or more means the continuation bit was set, so another 5-bit chunk
                // follows.
                if (charAt < 31) {
                    break;
                }
            }
            // Zig-zag sign decoding: odd values are negative, so 3 becomes ~1 = -2 and 2 becomes
            // 1.
            if ((i5 & 1) != 0) {
                i5 = ~(i5 >> 1);
            } else {
                i5 >>= 1;
            }
            i2 += i5;
            int i8 = 1;
            int i9 = 0;
            while (true) {
                int i10 = i4 + 1;
                int charAt2 = str.charAt(i4) - '@';
                i8 += charAt2 << i9;
                i9 += 5;
                i4 = i10;
                if (charAt2 < 31) {
                    break;
                }
            }
            int i11 = i8 & 1;
            int i12 = i8 >> 1;
            if (i11 != 0) {
                i12 = ~i12;
            }
            i3 += i12;
            // Example: the string "??" decodes to one point at 0.0, 0.0.
            arrayList.add(new GeoPoint(Double.valueOf(i2 * 1.0E-5d), Double.valueOf(i3 * 1.0E-5d)));
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Route)) {
            return false;
        }
        Route route = (Route) obj;
        // Compares the raw polyline strings and also the two decoded point lists, element by
        // element, with ElementEquality.
        return Objects.equals(this.duration, route.duration) && Objects.equals(this.distance, route.distance) && Objects.equals(this.polyline, route.polyline) && CollectionUtils.listsEqual(decodePolyline(), route.decodePolyline(), new ElementEquality(3));
    }

    @Override
    public final int hashCode() {
        Long l = this.duration;
        int i = (l != null ? l.hashCode() : 0) * 31;
        Long l2 = this.distance;
        int i2 = (i + (l2 != null ? l2.hashCode() : 0)) * 31;
        String str = this.polyline;
        int i3 = (i2 + (str != null ? str.hashCode() : 0)) * 31;
        int i4 = 0;
        // A null polyline adds 0; otherwise the polyline is decoded twice, once for the check and
        // once for the hash.
        if (decodePolyline() != null) {
            i4 = decodePolyline().hashCode();
        }
        return i3 + i4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Route{duration=");
        sb.append(this.duration);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", polyline='");
        sb.append(this.polyline);
        sb.append("', points.size=");
        Object obj = null;
        // A null polyline prints as points.size=null.
        if (decodePolyline() != null) {
            obj = Integer.valueOf(decodePolyline().size());
        }
        sb.append(obj);
        sb.append('}');
        return sb.toString();
    }
}
