// Stand-in for Firebase In-App Messaging's DisplayCallbacksImpl (Firebase In-App Messaging is not on the class path).
package B5;

import F5.h_2;
import r5.s_2;

/**
 * The callbacks of one shown message: the clients the headless library reports impressions,
 * clicks and dismissals through (a to g, as its callbacks factory holds them), the message and
 * the event that triggered it.
 */
public final class o_2 implements s_2 {
    public final Object impressionStorage;
    public final Object clock;
    public final Object schedulers;
    public final Object rateLimiter;
    public final Object campaignCache;
    public final Object rateLimit;
    public final Object metricsLogger;
    public final h_2 inAppMessage;
    public final String triggeringEvent;

    public o_2(Object impressionStorage, Object clock, Object schedulers, Object rateLimiter,
            Object campaignCache, Object rateLimit, Object metricsLogger, h_2 inAppMessage,
            String triggeringEvent) {
        this.impressionStorage = impressionStorage;
        this.clock = clock;
        this.schedulers = schedulers;
        this.rateLimiter = rateLimiter;
        this.campaignCache = campaignCache;
        this.rateLimit = rateLimit;
        this.metricsLogger = metricsLogger;
        this.inAppMessage = inAppMessage;
        this.triggeringEvent = triggeringEvent;
    }
}
