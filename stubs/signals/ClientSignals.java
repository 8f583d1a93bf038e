// Stand-in for Firebase In-App Messaging: the device facts sent with a campaign request.
package signals;

import com.google.protobuf.v_2;

/** Platform version, language, time zone and app version of the device. */
public final class ClientSignals implements v_2.Message {
    private static final ClientSignals DEFAULT = new ClientSignals();
    /**
     * Fields start as null in this stub, unlike a generated protobuf message, whose unset string
     * fields read as empty strings.
     */
    String platformVersion;
    String languageCode;
    String timeZone;
    String appVersion;

    public static v_2 newBuilder() {
        return new v_2(DEFAULT, new ClientSignals());
    }

    public static void setPlatformVersion(ClientSignals s, String value) {
        s.platformVersion = value;
    }

    public static void setLanguageCode(ClientSignals s, String value) {
        s.languageCode = value;
    }

    public static void setTimeZone(ClientSignals s, String value) {
        s.timeZone = value;
    }

    public static void setAppVersion(ClientSignals s, String value) {
        s.appVersion = value;
    }

    @Override
    public ClientSignals copy() {
        ClientSignals c = new ClientSignals();
        c.mergeFrom(this);
        return c;
    }

    @Override
    public void mergeFrom(v_2.Message other) {
        ClientSignals o = (ClientSignals) other;
        if (o.platformVersion != null) platformVersion = o.platformVersion;
        if (o.languageCode != null) languageCode = o.languageCode;
        if (o.timeZone != null) timeZone = o.timeZone;
        if (o.appVersion != null) appVersion = o.appVersion;
    }
}
