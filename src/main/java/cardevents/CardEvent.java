package cardevents;

/** Events of the saved cards screen. */
public enum CardEvent {
    EXIT,
    ADD_CARD,
    CARDS_SWIPE_DEMO_SHOWN,
    SELECT_CARD,
    DELETE_CARD
}
