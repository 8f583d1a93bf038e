// Stand-in for Firebase In-App Messaging: the counters of all rate limits.
package inappmessaging;

import com.google.protobuf.v_2;
import java.util.HashMap;
import java.util.Map;

/** One counter for each rate limit key. */
public final class RateLimitState implements v_2.Message {
    private static final RateLimitState DEFAULT = new RateLimitState();
    private final Map<String, RateLimitCounter> limits = new HashMap<>();

    public static v_2 newBuilderFrom(RateLimitState state) {
        return new v_2(DEFAULT, state.copy());
    }

    public static Map<String, RateLimitCounter> mutableLimits(RateLimitState state) {
        return state.limits;
    }

    @Override
    public RateLimitState copy() {
        RateLimitState copy = new RateLimitState();
        copy.limits.putAll(limits);
        return copy;
    }

    @Override
    public void mergeFrom(v_2.Message other) {
        limits.putAll(((RateLimitState) other).limits);
    }
}
