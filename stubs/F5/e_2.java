// Stand-in for Firebase In-App Messaging's model.CardMessage (Firebase In-App Messaging is not on the class path).
package F5;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.ImageData;
import com.google.firebase.inappmessaging.model.MessageType;
import com.google.firebase.inappmessaging.model.Text;

import java.util.Map;

/**
 * A card message: d its body, e its title, f its background colour, g and h its primary and
 * secondary actions, i and j its portrait and landscape images.
 */
public class e_2 extends h_2 {
    public final Text d;
    public final Text e;
    public final String f;
    public final Action g;
    public final Action h;
    public final ImageData i;
    public final ImageData j;

    public e_2(CampaignMetadata campaignMetadata, Text title, Text body, String backgroundHexColor,
            Action primaryAction, Action secondaryAction, ImageData portraitImageData,
            ImageData landscapeImageData, Map<String, String> data) {
        super(campaignMetadata, MessageType.CARD, data);
        this.e = title;
        this.d = body;
        this.f = backgroundHexColor;
        this.g = primaryAction;
        this.h = secondaryAction;
        this.i = portraitImageData;
        this.j = landscapeImageData;
    }
}
