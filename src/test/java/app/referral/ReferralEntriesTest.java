/*
 * Checks two things about referrals. A PaymentSelectionPresenter of type 2 lists the entries it is
 * given in order and appends one footer item. ReferralState works out remaining uses only for
 * codes that are both limited and active. Every entry here has 10 maximum uses and 3 used, so the
 * one expected count is 10 - 3 = 7.
 */
package app.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.actions.ReferralAction;
import app.actions.ReferralActionType;
import app.inject.PaymentSelectionPresenter;
import app.messages.ReferralRecord;
import app.messages.ReferralStatusType;
import app.routing.Route;
import appservices.AppServices;
import entries.ReferralEntry;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import locator.ServiceLocator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The referral screen's status list, and how many uses a referral code has left. */
@RunWith(RobolectricTestRunner.class)
public class ReferralEntriesTest {
    /**
     * Only the limit flag and the status vary; code and usage counts are fixed so that just those
     * two inputs change the result.
     */
    private static ReferralEntry entry(Boolean limited, ReferralStatusType status) {
        ReferralRecord record = new ReferralRecord();
        record.code = "ABC";
        record.limited = limited;
        record.status = status;
        record.maxUses = 10;
        record.usedCount = 3;
        return new ReferralEntry(record);
    }

    @Test
    public void entriesAreListedWithTheFooterLastAndUsesCountedOnlyForLimitedActiveCodes() {
        ServiceLocator locator = (ServiceLocator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ServiceLocator.class}, (p, m, a) -> null);
        PaymentSelectionPresenter presenter = new PaymentSelectionPresenter(
                new Route(new AppServices(), null, locator, Schedulers.trampoline(), new HashMap<>()), 2);
        ReferralEntry active = entry(true, ReferralStatusType.ACTIVE);
        ReferralEntry inactive = entry(true, ReferralStatusType.INACTIVE);
        // Two entries go in, and the shown list grows to three with the footer.
        presenter.initialize(new ReferralAction(ReferralActionType.SHOW_ENTRIES, List.of(active, inactive)));
        // For type 2 the model is a ReferralViewModel, and its status value is the shown list.
        List shown = (List) ((ReferralViewModel) presenter.model).referralStatus.value;
        assertEquals(3, shown.size());
        assertEquals(active, shown.get(0));
        assertEquals(inactive, shown.get(1));
        assertTrue(shown.get(2) instanceof ReferralFooterItem);

        // Limited and active: 10 maximum minus 3 used leaves 7.
        assertEquals(Integer.valueOf(7), new ReferralState(active).remainingUses);
        // An inactive code gets no count even when limited.
        assertNull(new ReferralState(inactive).remainingUses);
        // A code marked not limited gets no count either.
        assertNull(new ReferralState(entry(false, ReferralStatusType.ACTIVE)).remainingUses);
        assertNull(new ReferralState(entry(null, ReferralStatusType.ACTIVE)).remainingUses);  // unknown: unlimited
    }
}
