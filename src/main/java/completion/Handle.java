package completion;

/** The handle a future's result is set through. */
public interface Handle {
    void set(Object value);
}
