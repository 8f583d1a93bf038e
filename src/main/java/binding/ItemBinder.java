package binding;

/** Shows one list item in its row view. */
public interface ItemBinder {
    void bind(Object item, BoundView view);
}
