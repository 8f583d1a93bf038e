package search;

import domain.ServiceKey;

import java.util.List;
import java.util.Map;

/** The state of an order search: service, name, the results found with their extras, and the stops. */
public final class SearchState {
    public final ServiceKey service;
    public final String name;
    public final List<?> results;
    public final Map<?, ?> extras;
    public final List<?> stops;

    public SearchState(ServiceKey service, String name, List<?> results, Map<?, ?> extras, List<?> stops) {
        this.service = service;
        this.name = name;
        this.results = results;
        this.extras = extras;
        this.stops = stops;
    }
}
