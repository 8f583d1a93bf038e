package textdisplay;

import java.util.function.Function;

import widgets.DisplayField;

/** Shows a model's text (a string or a text reference) in a field, through the binder's formatter. */
public final class DisplayText {
    private DisplayText() {
    }

    public static void show(Function<Object, CharSequence> formatter, Object text, DisplayField field) {
        field.show(text == null ? null : formatter.apply(text));
    }
}
