// Stand-in for Firebase In-App Messaging: one rate limit.
package fiammodel;

/** A rate limit, stored under its key. */
public final class RateLimitConfig {
    public final String key;
    public final long limit;
    public final long timeToLiveMillis;

    public RateLimitConfig(String key, long limit, long timeToLiveMillis) {
        this.key = key;
        this.limit = limit;
        this.timeToLiveMillis = timeToLiveMillis;
    }
}
