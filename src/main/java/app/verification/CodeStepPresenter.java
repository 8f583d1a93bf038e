package app.verification;

import app.countdown.CountdownState;
import app.payment.ResourceHolder;
import app.model.ContactType;
import app.model.ProfileResult;
import app.signup.BaseSignupPresenter;
import app.time.Clock;
import app.ui.MessageData;
import app.ui.MessageEvent;
import app.ui.MessageEventType;

import java.util.ArrayList;
import java.util.List;

import transition.TransitionType;

/**
 * Base of the screens where the user enters a code sent to a contact (a phone number or an e-mail
 * address). The step's timers live until it is released; the subclass says which contact type it
 * checks, its step id, and what a code check's result does.
 */
public abstract class CodeStepPresenter extends BaseSignupPresenter {
    public final ResourceHolder resources;
    public final VerificationFlow flow;
    public final ProfileResult extras;
    public final TransitionType enterTransition;
    public final TransitionType exitTransition;
    /** The step's name, for logs and tracking. */
    public final String name;
    public final Lifecycle lifecycle = new Lifecycle();
    public final Clock clock = System::currentTimeMillis;
    /** The contact the code was sent to. */
    public final Contact contact;

    protected CodeStepPresenter(ResourceHolder resources, VerificationFlow flow, ProfileResult extras,
            TransitionType enterTransition, TransitionType exitTransition, String name) {
        super(resources);
        this.resources = resources;
        this.flow = flow;
        this.extras = extras;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.name = name;
        this.transition = enterTransition;
        this.contact = new Contact(getChannel());
        logger.info("Code step {} ({})", name, getStepId());
    }

    /** The step's id (which way the code was delivered). */
    public abstract int getStepId();

    /** Applies a code check's result; TRUE when the code was accepted. */
    public abstract Boolean processResult(Object result);

    /** The contact type this step checks; the phone unless a step says otherwise. */
    public ContactType getChannel() {
        return ContactType.PHONE;
    }

    /** Where the resend countdown stands for the deadline (milliseconds; 0 or less for none). */
    public CountdownState createCountdown(long deadline, List list) {
        if (deadline > 0L && deadline <= clock.now()) {
            return new ExpiredState(this, 1);
        }
        return new PendingState(this, deadline, 1);
    }

    /** Shows the message the step starts with: where the code went. */
    public void showDefaultMessage() {
        postEvent(new MessageEvent(MessageEventType.SET_MESSAGE, new MessageData(1, -1, null, contact.value)));
    }

    /** Sends a message event to the view. */
    public void postEvent(MessageEvent event) {
        emit(event.type, event.data);
    }

    @Override
    public void release() {
        super.release();
        lifecycle.release();
    }

    /** The contact a code was sent to: its type and its value (null until known). */
    public static final class Contact {
        public final ContactType type;
        public volatile String value;

        public Contact(ContactType type) {
            this.type = type;
        }
    }

    /** The timers that run while the step does; releasing stops them all. */
    public static final class Lifecycle {
        private final List<BaseTimer> timers = new ArrayList<>();

        public void register(BaseTimer timer) {
            timers.add(timer);
        }

        public void release() {
            for (BaseTimer timer : timers) {
                if (timer.job != null) {
                    timer.job.dispose();
                }
                timer.stopped = true;
            }
            timers.clear();
        }
    }
}
