package commands;

/** Keys of what the wallet menu screen shows: its menu items. */
public enum WalletMenuCommandType {
    SET_MENU_ITEMS,
}
