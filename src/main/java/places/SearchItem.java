package places;

import domain.ServiceKey;

/** An item found by a search, with the service it is for. */
public final class SearchItem {
    public final ServiceKey service;

    public SearchItem(ServiceKey service) {
        this.service = service;
    }
}
