// Stand-in for Firebase Messaging (Firebase is not on the class path): its request deduplicator.
package com.google.firebase.messaging;

import mapstore.SmallMap;

/** The token requests in flight, by key, so one request serves all callers. */
public final class i {
    public final SmallMap<String, Object> b = new SmallMap<>();
}
