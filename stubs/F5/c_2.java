// Stand-in for Firebase In-App Messaging's model.BannerMessage (Firebase In-App Messaging is not on the class path).
package F5;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.ImageData;
import com.google.firebase.inappmessaging.model.MessageType;
import com.google.firebase.inappmessaging.model.Text;

import java.util.Map;

/** A banner message: d its title, e its body, f its image, g its action, h its background colour. */
public class c_2 extends h_2 {
    public final Text d;
    public final Text e;
    public final ImageData f;
    public final Action g;
    public final String h;

    public c_2(CampaignMetadata campaignMetadata, Text title, Text body, ImageData imageData, Action action,
            String backgroundHexColor, Map<String, String> data) {
        super(campaignMetadata, MessageType.BANNER, data);
        this.d = title;
        this.e = body;
        this.f = imageData;
        this.g = action;
        this.h = backgroundHexColor;
    }
}
