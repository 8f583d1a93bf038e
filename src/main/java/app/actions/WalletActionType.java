package app.actions;

/**
 * What the wallet screens report, in this order (their presenters dispatch on the ordinal):
 * closed; asked to top up; picked a wallet (payload: Optional of its Card); asked for a new
 * wallet; a wallet and its currency were loaded (payload: LoadResult of Card and Currency2); picked
 * the paying card (payload: Card); asked for the merchants; picked the currency (payload:
 * CurrencyInfo); clicked a menu item (payload: the item's Callback constant); the payment
 * processing dialog is done. The wallet top-up screen reads only the first three.
 */
public enum WalletActionType {
    CLOSE,
    TOP_UP,
    SELECT_WALLET,
    CREATE_WALLET,
    WALLET_LOADED,
    SELECT_PAYMENT_CARD,
    REQUEST_MERCHANT,
    SELECT_CURRENCY,
    MENU_ITEM_CLICKED,
    PAYMENT_PROCESSED,
}
