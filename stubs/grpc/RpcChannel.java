// Stand-in for gRPC: no gRPC transport is built in, so a call fails as UNAVAILABLE unless a stand-in service
// answers at the channel's target.
package grpc;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/** Makes calls to one server. */
public class RpcChannel {
    /** The stand-in services by target: each answers a request. */
    public static final Map<String, Function<Object, Object>> services = new ConcurrentHashMap<>();

    public final String target;

    public RpcChannel(String target) {
        this.target = target;
    }

    public Call newCall(RpcMethod method, RpcCallOptions options) {
        return new Call(this, method, options);
    }

    /** One call; start sends the request and completes the future with the answer. */
    public static final class Call {
        public final RpcChannel channel;
        public final RpcMethod method;
        public final RpcCallOptions options;
        private CompletableFuture<Object> pending;

        Call(RpcChannel channel, RpcMethod method, RpcCallOptions options) {
            this.channel = channel;
            this.method = method;
            this.options = options;
        }

        public void start(Object request, CompletableFuture<Object> response) {
            pending = response;
            Function<Object, Object> service = services.get(channel.target);
            if (service != null) {
                response.complete(service.apply(request));
                return;
            }
            response.completeExceptionally(new IllegalStateException(
                    "UNAVAILABLE: no gRPC transport to " + channel.target + " for " + method.fullName));
        }

        public void cancel(String message, Throwable cause) {
            if (pending != null) {
                pending.completeExceptionally(new IllegalStateException("CANCELLED: " + message, cause));
            }
        }
    }
}
