package handlers;

import app.order.flow.OrderScreen;

import events.EventKind;
import events.OrderEvent;

import io.reactivex.rxjava3.functions.Consumer;

/** A view's callback into its screen, chosen by kind. Kind 28: a clicked row's item goes to the screen as ITEM_CLICK. */
public final class ViewCallback implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ViewCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 28:
                ((OrderScreen) target).publish(new OrderEvent(EventKind.ITEM_CLICK, value));
                return;
            default:
                throw new IllegalStateException("ViewCallback kind " + kind + " is unknown");
        }
    }
}
