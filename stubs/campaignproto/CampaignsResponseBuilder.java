// Stand-in for Firebase In-App Messaging: the builder of a campaign answer.
package campaignproto;

import com.google.protobuf.v_2;

/** A builder starting from an empty answer. */
public final class CampaignsResponseBuilder extends v_2 {
    public CampaignsResponseBuilder() {
        super(CampaignsResponse.DEFAULT, new CampaignsResponse());
    }
}
