package payments;

import app.messages.AvailabilityLevel;

/**
 * The payment the order screen shows: the payment option with its state (its value and how
 * visible it is). EMPTY stands for no payment chosen.
 */
public class EmptyPayment {
    public static final EmptyPayment EMPTY = new EmptyPayment(null);

    public final Option option;

    public EmptyPayment(Option option) {
        this.option = option;
    }

    /** A payment option and its current state. */
    public static final class Option {
        public final State state;

        public Option(State state) {
            this.state = state;
        }
    }

    /** The option's value and whether it is shown. */
    public static final class State {
        public final Object value;
        public final AvailabilityLevel visibility;

        public State(Object value, AvailabilityLevel visibility) {
            this.value = value;
            this.visibility = visibility;
        }
    }
}
