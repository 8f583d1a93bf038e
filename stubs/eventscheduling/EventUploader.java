// Stand-in for Firebase transport: the job that uploads stored events.
package eventscheduling;

import persistence.EventStore;

/** Uploads the events in its store. */
public final class EventUploader {
    public final EventStore eventStore;

    public EventUploader(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
