package app.results;

import java.util.List;

/** A list a lookup found. */
public final class ListResult {
    public final List items;

    public ListResult(List items) {
        this.items = items;
    }
}
