package widgets;

import bindings.TransactionsScreen;
import walletevents.TransactionsEvent;
import walletevents.TransactionsEventType;

/**
 * A click on one of the transactions screen's buttons, reported as the screen's event. Kind 0: the
 * back button (CLOSE); kind 1: the card's action button (CARD_ACTION).
 */
public final class ClickHandler implements Runnable {
    public final TransactionsScreen screen;
    public final int kind;

    public ClickHandler(TransactionsScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                screen.events.onNext(new TransactionsEvent(TransactionsEventType.CLOSE, null));
                return;
            case 1:
                screen.events.onNext(new TransactionsEvent(TransactionsEventType.CARD_ACTION, null));
                return;
            default:
                throw new IllegalArgumentException("ClickHandler: unknown kind " + kind);
        }
    }
}
