// Stand-in for Firebase In-App Messaging: the manager of campaign fetches.
package inappmessaging;

import campaignproto.CampaignsResponse;
import java.util.function.Consumer;

/** Fetches campaigns when data collection allows it and hands answers on. */
public final class CampaignStreamManager {
    public final ApiClient apiClient;
    public final DataCollection dataCollection;
    public final CampaignCache campaignCache;
    /** Takes the triggers of each fetched answer. */
    public final Consumer<CampaignsResponse> responseHandler;
    /** Records each fetched answer for test devices. */
    public final Consumer<CampaignsResponse> responseRecorder;

    public CampaignStreamManager(ApiClient apiClient, DataCollection dataCollection, CampaignCache campaignCache,
            Consumer<CampaignsResponse> responseHandler, Consumer<CampaignsResponse> responseRecorder) {
        this.apiClient = apiClient;
        this.dataCollection = dataCollection;
        this.campaignCache = campaignCache;
        this.responseHandler = responseHandler;
        this.responseRecorder = responseRecorder;
    }

    /** Whether automatic data collection is on. */
    public static final class DataCollection {
        public volatile boolean automaticCollectionEnabled;

        public boolean isAutomaticCollectionEnabled() {
            return automaticCollectionEnabled;
        }
    }
}
