package app.binding;

/** An item an ItemBinder shows. */
public interface BindingItem {
}
