package adapter;

/** Shows one list item on the view holder made for its row type. */
public interface ItemViewBinder {
    void bind(Object item, Marker holder);
}
