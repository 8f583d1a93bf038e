package rpc;

import io.grpc.internal.SharedResourceHolder;

/** A resource the gRPC transports share (made on first use, closed when the last user lets go), with a name for logs. */
public interface SharedResource extends SharedResourceHolder.Resource<Object> {
    /** The resource's name for logs; null when it has none. */
    String label();
}
