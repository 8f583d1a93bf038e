package app.mapcard;

import app.booking.AddressFormatter;
import app.mapcardview.MapCardBinding;
import app.mvp.ViewContext;
import app.texts.CardTexts;

import java.util.HashMap;
import java.util.Map;

/**
 * The card shown over the checkout's map: its view parts (binding), its texts and the formatter of
 * the addresses it lists. kind is the card's layout.
 */
public final class MapCardController {
    public final ViewContext viewContext;
    public final int kind;
    public final Localizer localizer;
    public final Object binding = new MapCardBinding();
    public AddressFormatter addressFormatter;

    public MapCardController(ViewContext viewContext, int kind) {
        this.viewContext = viewContext;
        this.kind = kind;
        this.localizer = new Localizer(viewContext != null ? viewContext.texts() : null);
    }

    public CardTexts texts() {
        return new CardTexts(localizer);
    }

    /** Looks texts up by key; a key with no text is shown as itself. */
    public static final class Localizer {
        public final Map<String, String> texts;

        public Localizer(Map<String, String> texts) {
            this.texts = texts != null ? texts : new HashMap<>();
        }

        public String get(String key) {
            String text = texts.get(key);
            return text != null ? text : key;
        }
    }
}
