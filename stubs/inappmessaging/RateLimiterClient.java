// Stand-in for Firebase In-App Messaging: the rate limiter.
package inappmessaging;

import rxmaybecore.MaybeStream;

/** Holds the last known rate limit state. */
public final class RateLimiterClient {
    public volatile MaybeStream cachedLimits;
}
