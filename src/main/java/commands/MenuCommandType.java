package commands;

/** Keys of what a menu screen shows: its menu items. */
public enum MenuCommandType {
    SET_MENU_ITEMS,
}
