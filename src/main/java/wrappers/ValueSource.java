package wrappers;

/** Something that holds one current value. */
public interface ValueSource {
    Object value();
}
