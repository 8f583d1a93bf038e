/*
 * Interface for writing a stream's outgoing payloads, then flushing and closing; its compressor
 * and maximum message size can be set.
 */
package app.rpc.internal;

import app.payload.PayloadStream;
import app.rpc.PayloadCompressor;

/** Writes a stream's outgoing messages. */
public interface MessageFramer {
    void writePayload(PayloadStream payload);

    void flush();

    boolean isClosed();

    void close();

    MessageFramer setCompressor(PayloadCompressor compressor);

    void setMaxMessageSize(int size);
}
