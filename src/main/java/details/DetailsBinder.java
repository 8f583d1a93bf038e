/*
 * Adds nothing to BaseBinder; it only fixes which formatter and reason-label supplier a
 * details-list binder starts from.
 */
package details;

import bindingbase.BaseBinder;

import java.util.function.Function;
import java.util.function.Supplier;

import reasons.ReasonLabels;

/** Binds the rows of a details list. */
public final class DetailsBinder extends BaseBinder {
    /**
     * The supplier goes to BaseBinder uncalled.
     */
    public DetailsBinder(Function<Object, CharSequence> formatter, Supplier<? extends ReasonLabels> strings) {
        super(formatter, strings);
    }
}
