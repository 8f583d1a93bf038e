package results;

import payment.SavedCard;

/** What a payment screen ended with: the saved card chosen on it. */
public class ScreenResult {
    public final SavedCard selected;

    public ScreenResult(SavedCard selected) {
        this.selected = selected;
    }
}
