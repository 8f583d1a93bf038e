package app.cardsactions;

/** What the user did on the saved cards screen; CardsPresenter dispatches on the ordinal. */
public enum CardsActionType {
    /** Close the screen. */
    CLOSE,
    /** The swipe demo was seen; it is not shown again. */
    SWIPE_DEMO_SEEN,
    /** Start the add-card flow. */
    ADD_CARD,
    /** Update a card; payload: the card id. */
    UPDATE_CARD,
    /** Delete a card; payload: the card id. */
    DELETE_CARD,
}
