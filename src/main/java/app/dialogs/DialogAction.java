package app.dialogs;

import com.lanviren.taxi.passenger.view.PassengerSelectAddressActivity;

import factory.Dependencies;

import java.util.function.Consumer;

import transition.TransitionType;

/**
 * Shows a child screen that a screen's Dependencies opened: receives the child's screen id and
 * opens the activity hosting it through the owner's activity router. Kind 12: the address picker
 * of the saved-place editor, coming up from the bottom.
 */
public final class DialogAction implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public DialogAction(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        int screenId = (Integer) obj;
        if (kind != 12) {
            throw new IllegalStateException("kind " + kind);
        }
        owner.activityRouter.open(PassengerSelectAddressActivity.class, screenId, TransitionType.FROM_BOTTOM);
    }
}
