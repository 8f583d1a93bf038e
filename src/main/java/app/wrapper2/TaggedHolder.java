/*
 * A PaymentState built from another state through its constructor, plus a mutable tag string.
 */
package app.wrapper2;

import payment.PaymentState;

public final class TaggedHolder extends PaymentState {
    public String tag;

    public TaggedHolder(PaymentState source) {
        super(source);
    }
}
