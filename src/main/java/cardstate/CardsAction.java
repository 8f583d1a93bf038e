package cardstate;

/** What the saved cards screen is told to show; the presenter handles them by ordinal. */
public enum CardsAction {
    SHOW_ADD_PROGRESS,
    SHOW_CARDS,
    RESTORE_CARDS,
    SHOW_DELETE_ERROR,
    SHOW_DELETE_RESULT,
    SHOW_LOADING
}
