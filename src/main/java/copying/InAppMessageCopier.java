/*
 * Each static method rebuilds one kind of message part by passing the old object's fields to a new
 * constructor, and copyAction also rebuilds its button's text.
 */
package copying;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.Button;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.ImageData;
import com.google.firebase.inappmessaging.model.Text;

import java.util.HashMap;
import java.util.Map;

/** Copies the parts of an incoming in-app message, so the shown copy does not share them; null stays null. */
public final class InAppMessageCopier {
    private InAppMessageCopier() {
    }

    public static Text copyText(Text text) {
        return text == null ? null : new Text(text.a, text.b);
    }

    public static Action copyAction(Action action) {
        if (action == null) {
            return null;
        }
        // An action without a button gets a null button, and the button's second field is passed
        // as is.
        Button button = action.b == null ? null : new Button(copyText(action.b.a), action.b.b);
        return new Action(action.a, button);
    }

    /**
     * Strings are immutable, so returning the same text is enough.
     */
    public static String copyColor(String hexColor) {
        return hexColor;
    }

    public static ImageData copyImage(ImageData image) {
        return image == null ? null : new ImageData(image.a);
    }

    public static CampaignMetadata copyMetadata(CampaignMetadata metadata) {
        return metadata == null ? null : new CampaignMetadata(metadata.a, metadata.b, metadata.c);
    }

    public static Map<String, String> copyData(Map<String, String> data) {
        // This is a shallow copy: a new map with the same keys and values.
        return data == null ? null : new HashMap<>(data);
    }
}
