// Stand-in for Firebase In-App Messaging: the store of shown campaigns, kept in memory.
package inappmessaging;

import campaignproto.ImpressionList;
import java.util.concurrent.atomic.AtomicReference;

/** Keeps the impression list: storage is what is written, cachedImpressions what was last read or written. */
public final class ImpressionStore {
    public final AtomicReference<Object> storage = new AtomicReference<>();
    public volatile ImpressionList cachedImpressions;
}
