package helpers;

import java.util.function.Supplier;

import strings.Strings;

/** The text of a loading overlay, taken from the screen's strings; kind picks which one. */
public final class ProcessAction implements Supplier<String> {
    public final Strings strings;
    public final int kind;

    public ProcessAction(Strings strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }

    @Override
    public String get() {
        switch (kind) {
            case 1:
                return strings.loadingText();
            default:
                throw new IllegalStateException("Unknown ProcessAction kind " + kind);
        }
    }
}
