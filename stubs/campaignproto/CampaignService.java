// Stand-in for Firebase In-App Messaging's campaign service (InAppMessagingSdkServing.FetchEligibleCampaigns), which
// is not reachable here: it answers at its target through grpc.RpcChannel.
package campaignproto;

import com.google.protobuf.v_2;

import grpc.RpcChannel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/** Answers a fetch with the campaigns it was given, valid for a day. */
public final class CampaignService implements Function<Object, Object> {
    /** Where the campaign service is reached. */
    public static final String TARGET = "firebaseinappmessaging.googleapis.com";

    /** The campaigns given to the service. */
    public final List<r6.c_2> campaigns = new CopyOnWriteArrayList<>();

    /** The service answering at its target. */
    public static CampaignService get() {
        return (CampaignService) RpcChannel.services.computeIfAbsent(TARGET, target -> new CampaignService());
    }

    @Override
    public Object apply(Object request) {
        v_2 builder = CampaignsResponse.newBuilder();
        builder.k();
        CampaignsResponse response = (CampaignsResponse) builder.b;
        CampaignsResponse.setExpirationMillis(response, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1L));
        response.messages().addAll(campaigns);
        return builder.i();
    }
}
