// Stand-in for Firebase In-App Messaging: the app identity sent with a campaign request.
package campaignproto;

import com.google.protobuf.v_2;

/** App id, installation id and auth token of the requesting app. */
public final class ClientAppInfo implements v_2.Message {
    private static final ClientAppInfo DEFAULT = new ClientAppInfo();
    String appId;
    String installationId;
    String authToken;

    public static v_2 newBuilder() {
        return new v_2(DEFAULT, new ClientAppInfo());
    }

    public static void setAppId(ClientAppInfo info, String value) {
        info.appId = value;
    }

    public static void setInstallationId(ClientAppInfo info, String value) {
        info.installationId = value;
    }

    public static void setAuthToken(ClientAppInfo info, String value) {
        info.authToken = value;
    }

    @Override
    public ClientAppInfo copy() {
        ClientAppInfo c = new ClientAppInfo();
        c.mergeFrom(this);
        return c;
    }

    @Override
    public void mergeFrom(v_2.Message other) {
        ClientAppInfo o = (ClientAppInfo) other;
        if (o.appId != null) appId = o.appId;
        if (o.installationId != null) installationId = o.installationId;
        if (o.authToken != null) authToken = o.authToken;
    }
}
