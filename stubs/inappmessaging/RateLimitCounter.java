// Stand-in for Firebase In-App Messaging: the count kept for one rate limit.
package inappmessaging;

import com.google.protobuf.v_2;

/** How often a limited event happened. */
public final class RateLimitCounter implements v_2.Message {
    private static final RateLimitCounter DEFAULT = new RateLimitCounter();
    private long count;

    public static v_2 newBuilderFrom(RateLimitCounter counter) {
        return new v_2(DEFAULT, counter.copy());
    }

    public static void clearCount(RateLimitCounter counter) {
        counter.count = 0L;
    }

    public static void setCount(RateLimitCounter counter, long count) {
        counter.count = count;
    }

    public long count() {
        return count;
    }

    @Override
    public RateLimitCounter copy() {
        RateLimitCounter copy = new RateLimitCounter();
        copy.count = count;
        return copy;
    }

    @Override
    public void mergeFrom(v_2.Message other) {
        long otherCount = ((RateLimitCounter) other).count;
        if (otherCount != 0L) {
            count = otherCount;
        }
    }
}
