// Stand-in for Firebase In-App Messaging: the campaign server's answer.
package campaignproto;

import com.google.protobuf.v_2;

import java.util.ArrayList;
import java.util.List;

/** The campaigns the server offers, valid until expirationMillis. */
public class CampaignsResponse implements v_2.Message {
    /**
     * Holds a campaign list and an expiry time, shaped like a generated protobuf message and built
     * through v_2.
     */
    static final CampaignsResponse DEFAULT = new CampaignsResponse();
    private long expirationMillis;
    private List<r6.c_2> messages = new ArrayList<>();

    public static v_2 newBuilder() {
        return new v_2(DEFAULT, new CampaignsResponse());
    }

    public static CampaignsResponse defaultInstance() {
        return DEFAULT;
    }

    public static void setExpirationMillis(CampaignsResponse response, long millis) {
        response.expirationMillis = millis;
    }

    public long expirationMillis() {
        return expirationMillis;
    }

    /** The campaigns offered (their content). */
    public List<r6.c_2> messages() {
        return messages;
    }

    /** Generated-code entry point; 5 makes a new builder. */
    public Object o(int method) {
        if (method == 5) {
            return new CampaignsResponseBuilder();
        }
        throw new UnsupportedOperationException("method " + method);
    }

    @Override
    public CampaignsResponse copy() {
        CampaignsResponse copy = new CampaignsResponse();
        copy.expirationMillis = expirationMillis;
        copy.messages = new ArrayList<>(messages);
        return copy;
    }

    @Override
    public void mergeFrom(v_2.Message other) {
        long millis = ((CampaignsResponse) other).expirationMillis;
        if (millis != 0L) {
            expirationMillis = millis;
        }
        messages.addAll(((CampaignsResponse) other).messages);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashing look only at expirationMillis, so two responses with different
        // campaigns compare equal, unlike a generated protobuf message, which compares every
        // field.
        return o instanceof CampaignsResponse && ((CampaignsResponse) o).expirationMillis == expirationMillis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(expirationMillis);
    }

    @Override
    public String toString() {
        return "CampaignsResponse{expirationMillis=" + expirationMillis + "}";
    }
}
