package app.trip;

import java.util.Objects;

/** When a booked trip is scheduled: its time and offset (ms, as the itinerary carries them) and its trip code. */
public final class TripInfo {
    public final Long scheduledTime;
    public final Long scheduledOffset;
    public final String tripCode;

    public TripInfo(Long scheduledTime, Long scheduledOffset, String tripCode) {
        this.scheduledTime = scheduledTime;
        this.scheduledOffset = scheduledOffset;
        this.tripCode = tripCode;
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
        return Objects.equals(scheduledTime, that.scheduledTime) && Objects.equals(scheduledOffset, that.scheduledOffset)
                && Objects.equals(tripCode, that.tripCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scheduledTime, scheduledOffset, tripCode);
    }
}
