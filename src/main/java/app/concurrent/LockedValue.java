package app.concurrent;

/** A value that its users read and change only while holding this object's lock. */
public final class LockedValue<T> {
    public T value;

    public LockedValue(T value) {
        this.value = value;
    }
}
