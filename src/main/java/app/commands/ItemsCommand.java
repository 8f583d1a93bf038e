package app.commands;

/** Keys of what the promo list screen shows: its items (a list of PromoItem); the settings screen its entries (ValuePair of a presentation.MenuItem) too. */
public enum ItemsCommand {
    SHOW_ITEMS,
}
