// Stand-in for gRPC: per-call options.
package grpc;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Deadline, executor and custom options of one call. */
public final class RpcCallOptions {
    public final RpcDeadline deadline;
    public final Executor executor;
    final Map<Object, Object> options;

    public RpcCallOptions(Builder builder) {
        this.deadline = builder.deadline;
        this.executor = builder.executor;
        this.options = new HashMap<>(builder.options);
    }

    public static Builder builderFrom(RpcCallOptions options) {
        Builder builder = new Builder();
        if (options != null) {
            builder.deadline = options.deadline;
            builder.executor = options.executor;
            builder.options.putAll(options.options);
        }
        return builder;
    }

    /** A copy with key set to value. */
    public RpcCallOptions withOption(Object key, Object value) {
        Builder builder = builderFrom(this);
        // Any object, null included, can be a key or value here, unlike gRPC's
        // CallOptions.withOption, which takes a CallOptions.Key and rejects a null key or value.
        builder.options.put(key, value);
        return new RpcCallOptions(builder);
    }

    /** Changeable call options. */
    public static final class Builder {
        public RpcDeadline deadline;
        public Executor executor;
        final Map<Object, Object> options = new HashMap<>();
    }
}
