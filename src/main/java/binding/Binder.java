package binding;

import adapter.Marker;

/** Shows a value in a view. */
public interface Binder {
    void bind(Object source, Marker target);
}
