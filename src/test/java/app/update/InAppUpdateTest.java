package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import app.model.UpdateResult;
import io.reactivex.rxjava3.core.Single;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import results.RxResultProcessingActivity;
import v4.UpdateInfo;
import v4.UpdateManager;

/** The in-app update check starts Play's immediate update flow once for an available update, and nothing otherwise. */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {
    public static class Host extends RxResultProcessingActivity {
    }

    @Test
    public void availableUpdateStartsTheImmediateFlowOnce() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PendingIntent immediate = PendingIntent.getActivity(host, 1, new Intent("immediate"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent flexible = PendingIntent.getActivity(host, 2, new Intent("flexible"), PendingIntent.FLAG_IMMUTABLE);
        UpdateChecker checker = new UpdateChecker(new UpdateManager() { }, host, true);

        ((Single<Object>) checker.apply(new UpdateInfo(1, immediate, flexible))).test().assertValue(UpdateResult.NONE);
        assertNull(shadowOf(host).getLastIntentSenderRequest());

        UpdateInfo available = new UpdateInfo(2, immediate, flexible);
        checker.apply(available);
        assertTrue(available.flowStarted);
        assertEquals(immediate.getIntentSender(), shadowOf(host).getLastIntentSenderRequest().intentSender);
        assertNotEquals(flexible.getIntentSender(), shadowOf(host).getLastIntentSenderRequest().intentSender);
        Object launched = shadowOf(host).getLastIntentSenderRequest();
        checker.apply(available);
        assertSame(launched, shadowOf(host).getLastIntentSenderRequest());   // one flow per update info
    }
}
