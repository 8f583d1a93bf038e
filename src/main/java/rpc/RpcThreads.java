package rpc;

import io.grpc.internal.GrpcUtil;

import java.util.concurrent.ThreadFactory;

/** Threads of the gRPC transports. */
public final class RpcThreads {
    private RpcThreads() {
    }

    /** Makes daemon threads named by nameFormat (its %d is the thread's number). */
    public static ThreadFactory threadFactory(String nameFormat) {
        return GrpcUtil.getThreadFactory(nameFormat, true);
    }
}
