// Stand-in for Firebase In-App Messaging's CampaignProto.ThickContent (Firebase In-App Messaging is not on the class path).
package r6;

import java.util.ArrayList;
import java.util.List;

/** One campaign as the server sends it: the conditions that trigger it, whether it is a test campaign, and its message. */
public final class c_2 {
    /** The message the campaign shows (its content, already in the display's model). */
    public F5.h_2 content;
    public final List<r5.i> triggeringConditions = new ArrayList<>();
    public boolean testCampaign;

    /** The triggering conditions. */
    public List<r5.i> E() {
        return triggeringConditions;
    }

    /** Whether this is a test campaign (sent to test devices only). */
    public boolean B() {
        return testCampaign;
    }
}
