// Stand-in for Firebase In-App Messaging's CardMessage.Builder (Firebase In-App Messaging is not on the class path).
package H6;

import F5.e_2;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.ImageData;
import com.google.firebase.inappmessaging.model.Text;

import java.util.Map;

/**
 * Builds a card message: a background colour, b portrait image, c landscape image, d primary
 * action, e body, f title, g secondary action.
 */
public final class o_2 {
    public String a;
    public ImageData b;
    public ImageData c;
    public Action d;
    public Text e;
    public Text f;
    public Action g;

    /** The card with these parts; a card needs a title, a primary action, a colour and an image. */
    public e_2 b(CampaignMetadata campaignMetadata, Map<String, String> data) {
        if (f == null) {
            throw new IllegalArgumentException("Card model must have a title");
        }
        if (d == null) {
            throw new IllegalArgumentException("Card model must have a primary action");
        }
        if (d.b == null) {
            throw new IllegalArgumentException("Card model must have a primary action button");
        }
        if (g != null && g.b == null) {
            throw new IllegalArgumentException("Card model secondary action must be null or have a button");
        }
        if (a == null || a.isEmpty()) {
            throw new IllegalArgumentException("Card model must have a background color");
        }
        if (b == null && c == null) {
            throw new IllegalArgumentException("Card model must have at least one image");
        }
        return new e_2(campaignMetadata, f, e, a, d, g, b, c, data);
    }
}
