// Stand-in for Firebase In-App Messaging: the cached campaign answer.
package inappmessaging;

import campaignproto.CampaignsResponse;

/** The last campaign answer. */
public final class CampaignCache {
    public volatile CampaignsResponse cachedResponse;
}
