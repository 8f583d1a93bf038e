package app.binding;

/** A view an ItemBinder shows an item in. */
public interface BindingView {
}
