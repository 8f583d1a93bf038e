package events;

/** What the user did on the tariff selection screen; TariffSelectionPresenter branches on the ordinal. */
public enum EventKind {
    CLOSE,
    ITEM_CLICK
}
