package app.rpc;

/** Told about each outgoing message of a stream; every method does nothing unless overridden. */
public abstract class MessageTracer {
    /** Message seqNo is about to be sent. */
    public void onMessage(int seqNo) {
    }

    /** Message seqNo was sent: its size on the wire and before compression. */
    public void onMessageSent(long wireSize, long uncompressedSize, int seqNo) {
    }

    /** Bytes written to the wire. */
    public void onWireSize(long bytes) {
    }

    /** Bytes of the messages before compression. */
    public void onUncompressedSize(long bytes) {
    }
}
