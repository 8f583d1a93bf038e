package menu;

/** Events of the ride booking menu. */
public enum MenuEvent {
    SELECT_MENU_ITEM,
    TOGGLE_MENU
}
