package app.items;

/** An item the passenger can select in a list. */
public interface SelectableItem {
}
