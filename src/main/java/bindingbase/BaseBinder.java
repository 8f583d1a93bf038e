package bindingbase;

import java.util.function.Function;
import java.util.function.Supplier;

import reasons.ReasonLabels;

/**
 * Base of the list binders: the formatter that turns a model's text into what is shown, and the
 * texts of the screen (read when a row is bound, so they follow the app's language).
 */
public abstract class BaseBinder {
    public final Function<Object, CharSequence> formatter;
    public final Supplier<? extends ReasonLabels> strings;

    protected BaseBinder(Function<Object, CharSequence> formatter, Supplier<? extends ReasonLabels> strings) {
        this.formatter = formatter;
        this.strings = strings;
    }
}
