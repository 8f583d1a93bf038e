package consume;

/** Takes the values a state produces. */
public interface Consumer {
    void accept(Object value);
}
