// Stand-in for Firebase In-App Messaging: a shown campaign, as the campaign server knows it.
package campaignproto;

/** One impression: the campaign that was shown. */
public final class Impression {
    private final String campaignId;

    public Impression(String campaignId) {
        this.campaignId = campaignId;
    }

    public String campaignId() {
        return campaignId;
    }

    @Override
    public String toString() {
        return "Impression{" + campaignId + "}";
    }
}
