package analytics;

import java.util.function.Consumer;

/** Parameters of "DEV_Server_Connected": the session tag, how the server was reached, and whether a VPN was on. */
public final class ConnectedEvent implements Consumer<AnalyticsEvent> {
    public final String sessionTag;
    public final String connectionType;
    public final boolean withVpn;

    public ConnectedEvent(String sessionTag, String connectionType, boolean withVpn) {
        this.sessionTag = sessionTag;
        this.connectionType = connectionType;
        this.withVpn = withVpn;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        event.put("session", sessionTag);
        event.put("connection_type", connectionType);
        event.put("connection_with_vpn", String.valueOf(withVpn));
    }
}
