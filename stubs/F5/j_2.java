// Stand-in for Firebase In-App Messaging's plain InAppMessage (an unsupported layout: metadata and data only).
package F5;

import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

/** A message that carries only its campaign and data. */
public class j_2 extends h_2 {
    public j_2(CampaignMetadata campaignMetadata, MessageType messageType, Map<String, String> data) {
        super(campaignMetadata, messageType, data);
    }
}
