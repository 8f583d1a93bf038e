package app.attach;

/** A resource held while attached; released on detach. */
public interface Handle {
    void release();
}
