package app.signup;

import app.pickup.TripInfo;

import java.util.Comparator;
import java.util.Objects;

/** Kind 22 orders pickup times by timestamp; two times with the same timestamp are the same choice. */
public class TripComparator implements Comparator<Object> {
    public final int kind;

    public TripComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Long a = ((TripInfo) first).timestamp;
        Long b = ((TripInfo) second).timestamp;
        if (Objects.equals(a, b)) {
            return 0;
        }
        // A missing timestamp sorts first.
        return a == null ? -1 : b == null ? 1 : Long.compare(a, b);
    }
}
