package component;

/** Told when a view is attached to or detached from a controller. */
public interface ViewListener {
    void onViewAttached(Object view);

    void onViewDetached(Object view);
}
