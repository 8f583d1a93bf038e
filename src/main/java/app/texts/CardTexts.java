/*
 * Each getter asks the localizer for its one fixed key at the moment it is called and returns the
 * answer unchanged; nothing is kept here, so a change in the localizer shows on the next call.
 */
package app.texts;

import app.mapcard.MapCardController;

/** The texts of the map card, looked up by key through the card's localizer. */
public final class CardTexts {
    public final MapCardController.Localizer localizer;

    public CardTexts(MapCardController.Localizer localizer) {
        this.localizer = localizer;
    }

    public String titleText() {
        return localizer.get("MAP_CARD_TITLE");
    }

    public String subtitleText() {
        return localizer.get("MAP_CARD_SUBTITLE");
    }

    public String subtitleValue() {
        return localizer.get("MAP_CARD_SUBTITLE_VALUE");
    }

    public String headerText() {
        return localizer.get("MAP_CARD_HEADER");
    }

    public String hintText() {
        return localizer.get("MAP_CARD_ADD_CARD_HINT");
    }
}
