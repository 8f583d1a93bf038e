package app.rpc.internal;

import app.rpc.MessageTracer;

/** The tracers told about one stream's messages. */
public final class TraceContext {
    public final MessageTracer[] tracers;

    public TraceContext(MessageTracer... tracers) {
        this.tracers = tracers;
    }
}
