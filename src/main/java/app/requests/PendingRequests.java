package app.requests;

import java.util.HashSet;
import java.util.Set;

/** Ids of the requests sent and not yet answered. */
public final class PendingRequests {
    public final Set<Integer> ids = new HashSet<>();
}
