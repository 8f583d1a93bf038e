// Stand-in for Firebase In-App Messaging: the request for eligible campaigns.
package campaignproto;

import com.google.protobuf.v_2;
import signals.ClientSignals;
import java.util.ArrayList;
import java.util.List;

/** Project number, already shown campaigns, device signals and app identity. */
public final class CampaignsRequest implements v_2.Message {
    private static final CampaignsRequest DEFAULT = new CampaignsRequest();
    String projectNumber;
    final List<Object> seenCampaigns = new ArrayList<>();
    ClientSignals clientSignals;
    ClientAppInfo clientAppInfo;

    public static v_2 newBuilder() {
        return new v_2(DEFAULT, new CampaignsRequest());
    }

    public static CampaignsRequest defaultInstance() {
        return DEFAULT;
    }

    /**
     * A null value is stored as it is here, while protobuf-lite setters throw NullPointerException
     * on null, and its addAll does so for null elements.
     */
    public static void setProjectNumber(CampaignsRequest r, String value) {
        r.projectNumber = value;
    }

    public static void addAllSeenCampaigns(CampaignsRequest r, Iterable<?> campaigns) {
        for (Object campaign : campaigns) {
            r.seenCampaigns.add(campaign);
        }
    }

    public static void setClientSignals(CampaignsRequest r, ClientSignals value) {
        r.clientSignals = value;
    }

    public static void setClientAppInfo(CampaignsRequest r, ClientAppInfo value) {
        r.clientAppInfo = value;
    }

    @Override
    public CampaignsRequest copy() {
        CampaignsRequest c = new CampaignsRequest();
        c.mergeFrom(this);
        return c;
    }

    @Override
    public void mergeFrom(v_2.Message other) {
        CampaignsRequest o = (CampaignsRequest) other;
        if (o.projectNumber != null) projectNumber = o.projectNumber;
        seenCampaigns.addAll(o.seenCampaigns);
        if (o.clientSignals != null) clientSignals = o.clientSignals;
        if (o.clientAppInfo != null) clientAppInfo = o.clientAppInfo;
    }
}
