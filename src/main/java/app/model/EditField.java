package app.model;

/** A text field of a screen model. */
public interface EditField {
    void setText(String text);
}
