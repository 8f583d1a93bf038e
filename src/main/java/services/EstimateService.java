package services;

import io.reactivex.rxjava3.core.Observable;

/** Estimates an order's service classes: how each one fares for a quote and pickup time. */
public interface EstimateService {
    /**
     * The state of each service class (a Map from serviceclass.ServiceClass to its state) for the
     * quote (a quotes.Quote) and the pickup time (null for as soon as possible), then each update.
     */
    Observable estimate(Object quote, Long pickupTime);
}
