package app.places;

/** Analytics user properties: each put sets one named value that later events carry. */
public interface EventSink {
    void put(String key, String value);
}
