// Stand-in for Firebase In-App Messaging: the campaign service's gRPC description.
package campaignproto;

import grpc.RpcMethod;

/** The FetchEligibleCampaigns method, made on first use. */
public final class CampaignServingGrpc {
    public static volatile RpcMethod fetchMethod;

    private CampaignServingGrpc() {
    }
}
