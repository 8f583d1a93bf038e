package app.pickup;

import java.util.Objects;

/**
 * A pickup time: its timestamp (0 for "now"), the city it is offered in and the city's time zone
 * offset. Any part may be null while the order is incomplete.
 */
public final class TripInfo {
    public final Long timestamp;
    public final Long city;
    public final String offset;

    public TripInfo(Long timestamp, Long city, String offset) {
        this.timestamp = timestamp;
        this.city = city;
        this.offset = offset;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TripInfo)) {
            return false;
        }
        TripInfo that = (TripInfo) other;
        return Objects.equals(timestamp, that.timestamp) && Objects.equals(city, that.city)
            && Objects.equals(offset, that.offset);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, city, offset);
    }

    @Override
    public String toString() {
        return "TripInfo{timestamp=" + timestamp + ", city=" + city + ", offset=" + offset + "}";
    }
}
