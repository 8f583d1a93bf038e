package app.attach;

/** Told when a handle is attached and detached. */
public interface Listener {
    void onAttach(Handle handle);

    void onDetach(Handle handle);
}
