// Stand-in for Firebase In-App Messaging: the stored list of shown campaigns.
package campaignproto;

import com.google.protobuf.v_2;
import java.util.ArrayList;
import java.util.List;

/** The campaigns already shown on this device. */
public final class ImpressionList implements v_2.Message {
    private static final ImpressionList DEFAULT = new ImpressionList();
    private final List<Impression> impressions = new ArrayList<>();

    public static v_2 newBuilder() {
        return new v_2(DEFAULT, new ImpressionList());
    }

    public static v_2 newBuilderFrom(ImpressionList list) {
        return new v_2(DEFAULT, list.copy());
    }

    public static void addImpression(ImpressionList list, Impression impression) {
        list.impressions.add(impression);
    }

    /**
     * Returns the live list, so callers can change it; a built protobuf-lite message's list
     * rejects changes.
     */
    public List<Impression> listImpressions() {
        return impressions;
    }

    @Override
    public ImpressionList copy() {
        ImpressionList copy = new ImpressionList();
        copy.impressions.addAll(impressions);
        return copy;
    }

    @Override
    public void mergeFrom(v_2.Message other) {
        impressions.addAll(((ImpressionList) other).impressions);
    }

    @Override
    public String toString() {
        return "ImpressionList" + impressions;
    }
}
