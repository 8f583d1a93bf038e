// Stand-in for the Facebook SDK's in-app billing bridge (the SDK and Play billing are not available here).
package app.billing;

import java.util.ArrayList;
import java.util.List;

/** Queries purchase history for skuTypes; without billing there is no history, so done runs at once. */
public class BillingBridge {
    public final List<String> skuTypes = new ArrayList<>();

    public void queryPurchaseHistory(List<String> types, Runnable done) {
        done.run();
    }
}
