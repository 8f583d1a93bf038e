// Stand-in for Firebase In-App Messaging: its client of the campaign service.
package inappmessaging;

import grpc.RpcCallOptions;
import grpc.RpcChannel;

/** Holds the stub campaigns are fetched through. */
public final class CampaignGrpcClient {
    public final Stub stub;

    public CampaignGrpcClient(Stub stub) {
        this.stub = stub;
    }

    /** A channel with the call options used on it. */
    public static final class Stub {
        public final RpcChannel channel;
        public final RpcCallOptions callOptions;

        public Stub(RpcChannel channel, RpcCallOptions callOptions) {
            this.channel = channel;
            this.callOptions = callOptions;
        }
    }
}
