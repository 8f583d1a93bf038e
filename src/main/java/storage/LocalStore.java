package storage;

/** Data kept on the device. */
public interface LocalStore {
    /** Removes everything stored. */
    void clear();
}
