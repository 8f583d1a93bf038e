package listbinding;

/** Shows one list item in its view. */
public interface ItemBinder {
    void bind(Object item, ItemView itemView);
}
