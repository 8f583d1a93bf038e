package db;

/** Receives values one at a time. */
public interface Emitter<T> {
    void emit(T value);
}
