package app.api;

import app.geo.TimeRequest;

import io.reactivex.rxjava3.core.Single;

/** Asks the server which pickup times (timestamps in milliseconds) it offers around a date. */
public interface TimeApi {
    Single<java.util.List<Long>> requestTimestamps(TimeRequest request);
}
