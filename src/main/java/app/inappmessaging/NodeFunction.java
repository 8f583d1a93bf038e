package app.inappmessaging;

import app.pickup.TripInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Kind 0 (target: the requested TripInfo) turns the server's timestamps into pickup times of the
 * same city and offset. Kinds 1 and 8 (target: the CombinedSource) answer a failed stream with
 * an empty value, marking the timestamps (1) or the region info (8) as failed.
 */
public final class NodeFunction implements Function {
    public final Object target;
    public final int kind;

    public NodeFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0: {
                TripInfo requested = (TripInfo) target;
                List<TripInfo> times = new ArrayList<>();
                for (Object timestamp : (List) value) {
                    times.add(new TripInfo((Long) timestamp, requested.city, requested.offset));
                }
                return Optional.of(times);
            }
            case 1: {
                CombinedSource source = (CombinedSource) target;
                source.tracker.error("Pickup times failed", (Throwable) value);
                source.setState("STATE_TIMESTAMPS_FAILED");
                return Observable.just(Optional.empty());
            }
            default: {
                CombinedSource source = (CombinedSource) target;
                source.tracker.error("Region info failed", (Throwable) value);
                source.setState("STATE_REGION_INFO_FAILED");
                return Observable.just(Optional.empty());
            }
        }
    }
}
