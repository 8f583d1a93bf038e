package actions;

/** Event types of a list screen (the offer list): leaving it, and choosing an item. */
public enum ListAction {
    EXIT,
    ITEM_SELECTED
}
