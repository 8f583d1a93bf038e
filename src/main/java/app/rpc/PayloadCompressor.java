package app.rpc;

/** Compresses the payload of an outgoing message. */
public interface PayloadCompressor {
}
