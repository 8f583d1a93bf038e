// Stand-in for Firebase In-App Messaging's AnalyticsEventsManager (Firebase In-App Messaging is not on the class path).
package B5;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Keeps the analytics events that trigger campaigns on the device (c, the registrar of those events). */
public final class b_2 {
    /** Takes the event names campaigns are triggered by. */
    public static final class Registrar {
        private final Set<String> events = new HashSet<>();

        /** Replaces the registered event names. */
        public synchronized void b(Set<String> names) {
            events.clear();
            events.addAll(names);
        }

        public synchronized Set<String> events() {
            return Collections.unmodifiableSet(new HashSet<>(events));
        }
    }

    public final Registrar c = new Registrar();
}
