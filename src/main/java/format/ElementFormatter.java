package format;

import java.util.function.Function;

/**
 * Turns one list element into its text for joined output, chosen by kind. Kind 23 writes a cipher
 * suite by its name.
 */
public final class ElementFormatter implements Function<Object, String> {
    public final int kind;

    public ElementFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object element) {
        switch (kind) {
            case 23:
                return String.valueOf(element);
            default:
                throw new IllegalStateException("ElementFormatter kind " + kind + " is not defined");
        }
    }
}
