package selection;

/** Something that has an item selected, by id. */
public interface SelectionSource {
    int selectedId();
}
