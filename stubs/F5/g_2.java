// Stand-in for Firebase In-App Messaging's model.ImageOnlyMessage (Firebase In-App Messaging is not on the class path).
package F5;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.ImageData;
import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

/** An image-only message: d its image, e the action of a click on it. */
public class g_2 extends h_2 {
    public ImageData d;
    public Action e;

    public g_2(CampaignMetadata campaignMetadata, MessageType messageType, Map<String, String> data) {
        super(campaignMetadata, messageType, data);
    }
}
