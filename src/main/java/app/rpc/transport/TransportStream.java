package app.rpc.transport;

import app.rpc.Headers;
import app.rpc.internal.ClientStream;

/** A client stream that hands what it writes to its transport's sink. */
public abstract class TransportStream implements ClientStream {
    public final Sink sink;

    public TransportStream(Sink sink) {
        this.sink = sink;
    }

    /** Where the transport puts the frames. */
    public interface Sink {
        /** Sends the headers; payload is the whole request for a GET call, else null. */
        void writeHeaders(Headers headers, byte[] payload);
    }
}
