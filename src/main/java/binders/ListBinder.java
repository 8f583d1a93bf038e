package binders;

import bindingbase.BaseBinder;

import java.util.function.Function;
import java.util.function.Supplier;

import reasons.ReasonLabels;

/** Binds the rows of a selection list (plain rows and reason rows). */
public final class ListBinder extends BaseBinder {
    public ListBinder(Function<Object, CharSequence> formatter, Supplier<? extends ReasonLabels> strings) {
        super(formatter, strings);
    }
}
