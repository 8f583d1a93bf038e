package app.functions;

import app.actions.ProfileAction;
import app.actions.ProfileActionType;
import app.event.UpdateEvent;
import app.ui.events.CancelEventType;
import app.ui.events.CancelScreenEvent;
import app.ui.events.PlaceEvent;
import app.ui.events.PlaceEventType;

import paymentevents.PaymentEvent;
import paymentevents.PaymentEventType;

import java.util.Objects;
import java.util.function.BiFunction;

/**
 * Two-argument functions chosen by kind. Kind 0 tells whether two list entries are equal (a
 * Boolean). Kinds 11 and 20 turn a screen's view event type and payload into the event its
 * presenter handles; so do 13 (profile list), 15 and 16 (payment method screens), 17 (cancel order)
 * and 19 (place edit).
 */
public final class BiFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public BiFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            case 0:
                return Objects.equals(first, second);
            case 11:
                // Referral variant of the payment selection screen.
            case 20:
                // Ride booking lists (menu.MenuEvent).
                return new UpdateEvent((Enum) first, second);
            case 13:
                return new ProfileAction((ProfileActionType) first, second);
            case 15:
            case 16:
                return new PaymentEvent((PaymentEventType) first, second);
            case 17:
                return new CancelScreenEvent((CancelEventType) first, second);
            case 19:
                return new PlaceEvent((PlaceEventType) first, second);
            default:
                throw new IllegalStateException("Unknown BiFactory kind " + kind);
        }
    }
}
