package app.binding;

/** Shows one item in its view. */
public interface ItemBinder {
    void bind(BindingItem item, BindingView view);
}
