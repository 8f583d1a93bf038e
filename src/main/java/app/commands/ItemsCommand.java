package app.commands;

/** Keys of what the promo list screen shows: its items (a list of PromoItem). */
public enum ItemsCommand {
    SHOW_ITEMS,
}
