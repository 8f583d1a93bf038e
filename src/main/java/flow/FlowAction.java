package flow;

import java.util.function.Supplier;

/**
 * A dialog button's handler, chosen by kind: what the press sends to the presenter, or null when
 * the press only closes the dialog. Kind 4 is the confirming button, kind 15 the cancelling one;
 * both only close it.
 */
public final class FlowAction implements Supplier<Object> {
    public final int kind;

    public FlowAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 4:
            case 15:
                return null;
            default:
                throw new IllegalStateException("Unknown FlowAction kind " + kind);
        }
    }
}
