/*
 * Supplies the add-card form's loading dialog text, read from the bound Strings on every call to
 * get; only kind 0 is defined.
 */
package app.dispatch;

import app.strings.Strings;

import java.util.function.Supplier;

/** Kind 0: the text of the add-card form's loading dialog. */
public final class TripFilter implements Supplier<String> {
    public final Strings strings;
    public final int kind;

    public TripFilter(Strings strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }

    @Override
    public String get() {
        // Other kinds throw here, when the text is asked for, not when the supplier is built.
        if (kind != 0) {
            throw new IllegalStateException("Unknown TripFilter kind " + kind);
        }
        return strings.savingCardText();
    }
}
