package search;

import domain.ServiceKey;

/** The service chosen in a search. */
public final class SearchSelection {
    public final ServiceKey service;

    public SearchSelection(ServiceKey service) {
        this.service = service;
    }
}
