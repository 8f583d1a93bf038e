/*
 * Holds which stop was picked from search. When applied to an analytics event, it writes the
 * stop's index, its source, its list position and the search query.
 */
package tracking;

import analytics.AnalyticsEvent;

import java.util.function.Consumer;

import places.StopLocation;

/** The parameters of the event logged when a stop is picked from the search list. */
public final class StopSelectedEvent implements Consumer<AnalyticsEvent> {
    public final int stopIndex;
    public final StopLocation source;
    public final int position;
    public final String query;

    public StopSelectedEvent(int stopIndex, StopLocation source, int position, String query) {
        this.stopIndex = stopIndex;
        this.source = source;
        this.position = position;
        this.query = query;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        event.put("stop_index", stopIndex);
        // String.valueOf writes a null source as the text "null" rather than failing.
        event.put("source", String.valueOf(source));
        event.put("position", position);
        event.put("query", query);
    }
}
