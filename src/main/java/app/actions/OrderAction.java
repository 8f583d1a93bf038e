package app.actions;

/** What an order-screen event asks for. */
public enum OrderAction {
    ADD_STOP,
    ADD_CARD_AND_CONFIRM_ORDER,
    CHOOSE_TIME,
    FINISH_INTERNAL
}
