// Stand-in for Firebase In-App Messaging's model.InAppMessage (Firebase In-App Messaging is not on the class path).
package F5;

import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

/** An in-app message: a its layout, b its campaign, c the campaign's custom data. */
public abstract class h_2 {
    public MessageType a;
    public CampaignMetadata b;
    public Map<String, String> c;

    public h_2(CampaignMetadata campaignMetadata, MessageType messageType, Map<String, String> data) {
        this.b = campaignMetadata;
        this.a = messageType;
        this.c = data;
    }
}
