// Stand-in for Firebase In-App Messaging's CommonTypesProto.TriggeringCondition (Firebase In-App Messaging is not on the class path).
package r5;

/** What triggers a campaign: an analytics event, by name. */
public final class i {
    /** An analytics event. */
    public static final class Event {
        public final String name;

        public Event(String name) {
            this.name = name;
        }

        /** The event's name. */
        public String z() {
            return name;
        }
    }

    public final Event event;

    public i(Event event) {
        this.event = event;
    }

    /** The triggering event. */
    public Event y() {
        return event;
    }
}
