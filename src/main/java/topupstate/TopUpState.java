package topupstate;

import model.Money;

/** The state of a top-up screen: the fee the user is asked to confirm. */
public class TopUpState {
    public Money fee;
}
