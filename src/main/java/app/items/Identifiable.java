package app.items;

/** Tag for a screen model that a view binds to; it declares no members. */
public interface Identifiable {
}
