package app.verification;

import callbacks.IndexedConsumer;
import model.VerificationChannel;
import phoneverification.VerificationListener;

/** One way to verify a phone number: its channel, what to do with a code and with a failure, and the next way to try. */
public final class VerificationFlow {
    public final VerificationChannel channel;
    public final IndexedConsumer accept;
    public final VerificationListener reject;
    /** Told how this flow goes; set when the flow becomes the active one. */
    public Object listener;
    /** The flow to try when this one fails. */
    public VerificationFlow fallback;
    /** What the code is sent to; null when the flow does not say. */
    public app.model.ContactType contactType;

    public VerificationFlow(VerificationChannel channel, IndexedConsumer accept, VerificationListener reject) {
        this.channel = channel;
        this.accept = accept;
        this.reject = reject;
    }
}
