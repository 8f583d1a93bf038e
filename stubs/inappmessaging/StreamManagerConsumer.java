// Stand-in for Firebase In-App Messaging: a step of the campaign fetch.
package inappmessaging;

import campaignproto.CampaignsResponse;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 0 puts each fetched answer in the manager's cache. */
public final class StreamManagerConsumer implements Consumer<Object> {
    private final CampaignStreamManager manager;
    private final int kind;

    public StreamManagerConsumer(CampaignStreamManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind != 0) {
            throw new IllegalStateException("kind " + kind);
        }
        manager.campaignCache.cachedResponse = (CampaignsResponse) value;
    }
}
