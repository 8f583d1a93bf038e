/*
 * Abstract base for sessions that run one request through a suspending execute. It carries cache
 * and retry flags and shares duration constants.
 */
package app.suspend;

import kotlin.coroutines.Continuation;

import time.DurationFactory;

import durations.TimeSpan;

import sessions.BaseSession;

import requests.RequestData;

public abstract class BaseCallSession extends BaseSession {
    public final boolean cacheEnabled;
    public final boolean retryEnabled;
    public static final TimeSpan TIMEOUT_SHORT = DurationFactory.of(5);
    public static final TimeSpan TIMEOUT_LONG = DurationFactory.of(10);
    /**
     * Built from the same value as TIMEOUT_LONG.
     */
    public static final TimeSpan TIMEOUT_MEDIUM = DurationFactory.of(10);
    public static final TimeSpan BACKOFF_SHORT = DurationFactory.of(5);
    public static final TimeSpan BACKOFF_TINY = DurationFactory.of(2);

    /**
     * Takes the request and the caller's Continuation; the Object result allows either a value or
     * a suspension marker.
     */
    public abstract Object execute(RequestData requestData, Continuation continuation);

    public BaseCallSession(boolean cacheEnabled, boolean retryEnabled) {
        super(7);
        this.cacheEnabled = cacheEnabled;
        this.retryEnabled = retryEnabled;
    }
}
