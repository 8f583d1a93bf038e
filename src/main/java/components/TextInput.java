package components;

/** A text a screen shows, which may be set or cleared (null). */
public interface TextInput {
    void setValue(Object value);
}
