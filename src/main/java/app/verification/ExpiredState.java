/*
 * Marks a code step's resend countdown as run out; once a tick meets this state, the resend timer
 * stops ticking and the message shows zero seconds left.
 */
package app.verification;

import app.countdown.CountdownState;
import app.ui.MessageData;
import app.ui.MessageEvent;
import app.ui.MessageEventType;

/** The countdown has run out: the code may be sent again. */
public final class ExpiredState extends CountdownState {
    public ExpiredState(CodeStepPresenter step, int textId) {
        super(step, textId);
    }

    @Override
    public boolean isExpired() {
        return true;
    }

    @Override
    public void show() {
        // The contact's value may still be null here.
        step.postEvent(new MessageEvent(MessageEventType.SET_MESSAGE,
                new MessageData(textId, 0, null, step.contact.value)));
    }
}
