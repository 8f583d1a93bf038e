package app.payment.flow;

import app.event.ThreeDsEvent;
import app.event.ThreeDsEventData;

import java.util.function.Supplier;

/** A 3-D Secure dialog button's handler, chosen by kind: 0 confirms leaving the check, 4 only dismisses. */
public final class ButtonHandler implements Supplier<Object> {
    public final int kind;

    public ButtonHandler(int kind) {
        this.kind = kind;
    }

    /** The event the press sends to the presenter, or null when the press only closes the dialog. */
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new ThreeDsEventData(ThreeDsEvent.CANCEL_3DS, null);
            case 4:
                return null;
            default:
                throw new IllegalStateException("Unknown button handler kind " + kind);
        }
    }
}
