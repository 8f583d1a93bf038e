// Stand-in for Firebase transport (Firebase is not on the class path).
package eventstore;

import java.util.LinkedHashMap;
import java.util.Map;

import transport.EventContext;

/** An event read from the database: its row id, where it goes, and the event. */
public final class StoredEvent {
    public final long id;
    public final EventContext context;
    public final Event event;

    public StoredEvent(long id, EventContext context, Event event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    /** An event's payload and metadata. */
    public static final class Event {
        public final byte[] payload;
        public final Map<String, String> metadata;

        public Event(byte[] payload, Map<String, String> metadata) {
            this.payload = payload;
            this.metadata = metadata;
        }

        public Builder toBuilder() {
            return new Builder(payload, metadata);
        }
    }

    /** Builds an event from another one, adding metadata. */
    public static final class Builder {
        private final byte[] payload;
        private final Map<String, String> metadata;

        Builder(byte[] payload, Map<String, String> metadata) {
            this.payload = payload;
            this.metadata = new LinkedHashMap<>(metadata);
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public Event build() {
            return new Event(payload, metadata);
        }
    }
}
