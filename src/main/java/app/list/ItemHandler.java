package app.list;

/** Tag for an object that handles the clicks of a list's rows; the list's owner casts it to what it needs. */
public interface ItemHandler {
}
