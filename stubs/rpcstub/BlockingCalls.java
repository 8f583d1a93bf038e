// Stand-in for gRPC: blocking unary calls.
package rpcstub;

import grpc.RpcChannel;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Logger;

/** Starts a unary call and reads its answer. */
public final class BlockingCalls {
    public static final Logger logger = Logger.getLogger(BlockingCalls.class.getName());
    /** The call option naming the stub type. */
    public static final Object stubTypeOption = "internal-stub-type";

    private BlockingCalls() {
    }

    public static Future<Object> futureUnaryCall(RpcChannel.Call call, Object request) {
        CompletableFuture<Object> response = new CompletableFuture<>();
        call.start(request, response);
        return response;
    }

    /** Cancels the call and rethrows t; never returns normally. */
    public static RuntimeException cancelThrow(RpcChannel.Call call, Throwable t) {
        call.cancel(null, t);
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new AssertionError(t);
    }

    /** The answer of a finished call; a failure is thrown as an unchecked exception. */
    public static Object getUnchecked(Future<Object> future) {
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Thread interrupted", e);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }
}
