package listbinding;

/** The view of one list item. */
public interface ItemView {
}
