package app.search;

import java.util.List;

/** The server's answer for a search: the results, best first, or null. */
public final class SearchResponse {
    public List results;
}
