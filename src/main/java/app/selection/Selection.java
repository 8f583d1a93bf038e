package app.selection;

/** A selectable entry; selected holds the entry chosen in its place, or null. */
public final class Selection {
    public Selection selected;
}
