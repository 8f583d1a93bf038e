// Stand-in for Firebase transport (Firebase is not on the class path).
package transport;

import priorities.EventPriority;

/** Where events go: the backend name and the priority they are sent with. */
public final class EventContext {
    public final String backendName;
    public final EventPriority priority;

    public EventContext(String backendName, EventPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public EventContext withPriority(EventPriority priority) {
        return new EventContext(backendName, priority);
    }
}
