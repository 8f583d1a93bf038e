package app.messages;

import java.util.List;

/** The phone codes to list and the region code of the current one. */
public final class SearchResult {
    public final List codes;
    public final String query;

    public SearchResult(List codes, String query) {
        this.codes = codes;
        this.query = query;
    }
}
