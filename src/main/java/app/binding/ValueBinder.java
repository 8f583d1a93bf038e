package app.binding;

/** Shows one value in its view. */
public interface ValueBinder {
    void bindValue(Object value, ValueView view);
}
