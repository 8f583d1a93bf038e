package services;

import app.connection.ApiService;
import app.messages.EstimateRecord;
import app.messages.EstimateTripRequest;
import app.messages.EstimateTripResponse;
import app.messages.Itinerary;
import app.startup.App;

import classes.ClassState;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import quotes.Quote;

import serviceclass.ServiceClass;

/**
 * Estimates over the server link: the quote's route, at its pickup time, asked as an estimate (EstimateTripRequest, 988); the answer's
 * estimations (989: each tariff's price, in the region's currency, and trip time) are the states of the service classes, by tariff.
 */
public final class ServerEstimateService implements EstimateService {
    public final ApiService link;

    public ServerEstimateService(ApiService link) {
        this.link = link;
    }

    @Override
    public Observable estimate(Object quote, Long pickupTime) {
        Itinerary order = new Itinerary();
        order.waypoints = new ArrayList(((Quote) quote).waypoints);
        order.scheduledTime = pickupTime == null ? 0L : pickupTime; // a later pickup is priced for its time
        EstimateTripRequest request = new EstimateTripRequest();
        request.orderDetails = order;
        return link.request(request).map(answer -> {
            // The server's prices are the quote's fare.
            ((Quote) quote).fare = answer;
            Map states = new LinkedHashMap();
            ArrayList estimations = ((EstimateTripResponse) answer).allTariffsTripEstimations;
            for (Object item : estimations == null ? new ArrayList() : estimations) {
                EstimateRecord record = (EstimateRecord) item;
                states.put(new ServiceClass(record.tariff), new ClassState(true, null, record.price, record.eta, record.currency));
            }
            return states;
        }).retryWhen(App.instance::whenLinkBack).toObservable() // the link dropped: no prices till it is back
                .onErrorComplete(); // no answer: the summary stays as it was before one
    }
}
