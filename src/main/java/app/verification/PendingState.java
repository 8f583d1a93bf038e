package app.verification;

import app.countdown.CountdownState;
import app.ui.MessageData;
import app.ui.MessageEvent;
import app.ui.MessageEventType;

/** The countdown runs until deadline (milliseconds; 0 or less for no deadline yet). */
public final class PendingState extends CountdownState {
    public final long deadline;

    public PendingState(CodeStepPresenter step, long deadline, int textId) {
        super(step, textId);
        this.deadline = deadline;
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    /** Whole seconds until the deadline, rounded up; -1 without a deadline. */
    public int secondsLeft() {
        if (deadline <= 0L) {
            return -1;
        }
        long left = Math.max(0L, deadline - step.clock.now());
        return (int) ((left + 999L) / 1000L);
    }

    @Override
    public void show() {
        step.postEvent(new MessageEvent(MessageEventType.SET_MESSAGE,
                new MessageData(textId, secondsLeft(), null, step.contact.value)));
    }
}
