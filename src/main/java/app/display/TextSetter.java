package app.display;

/** Something that shows a text. */
public interface TextSetter {
    void setText(CharSequence text);
}
