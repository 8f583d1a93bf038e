package widgets;

/** A text of a details row. */
public interface TextWidget {
    void setText(CharSequence text);
}
