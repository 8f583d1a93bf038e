/*
 * Seeds the preference store with a comma-separated key list and one value per key, then builds an
 * ErrorLogManager for session "s2" that uploads to a local MockWebServer. Building the manager
 * must already drop the malformed key. After that, each ON_START pushed through the EventSource
 * should post the earlier session's log. A log leaves storage only after a 200 reply. The main
 * looper is idled after each start so the queued work runs before the assertions.
 */
package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import app.container.AppContainer;
import app.events.EventSource;
import app.places.HttpClient;
import app.rx.MainSchedulers;
import app.startup.App;
import app.storage.PreferenceStore;

import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Stored error logs: malformed keys are dropped at once; each time the app comes to the front the logs of
 * earlier sessions are posted to the upload url, and a log leaves storage only once the server took it.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorLogUploadTest {
    @Test
    public void earlierSessionsLogsArePostedUntilAccepted() throws Exception {
        PreferenceStore prefs = App.instance.preferenceStore;
        // "ErrorLog_bad" has fewer underscore-separated parts than the other two keys, and the
        // assertions below expect only it to be pruned.
        prefs.putString("ErrorLogKeys", "ErrorLog_s1_d_1,ErrorLog_bad,ErrorLog_s2_d_1");
        prefs.putString("ErrorLog_s1_d_1", "old crash");
        prefs.putString("ErrorLog_bad", "x");
        prefs.putString("ErrorLog_s2_d_1", "this session");
        try (MockWebServer server = new MockWebServer()) {
            // MockWebServer answers in queue order, so the first upload gets a 500 and the retry
            // gets a 200.
            server.enqueue(new MockResponse().setResponseCode(500));
            server.enqueue(new MockResponse().setResponseCode(200));
            // Port 0 makes the system pick a free port on the loopback address; server.url then
            // carries that port.
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            // The upload url reaches the manager through this container subject, and it is
            // published before the manager exists.
            AppContainer.getInstance().updates.onNext(server.url("/logs").toString());
            EventSource lifecycle = new EventSource();
            // Session "s2" marks ErrorLog_s2_d_1 as the current session's log, which stays out of
            // every upload below.
            ErrorLogManager manager = new ErrorLogManager(new HttpClient(MainSchedulers.mainThread, Schedulers.trampoline()),
                    lifecycle, prefs, "s2", "yyyy", null);
            // Pruning happens during construction, before any lifecycle event, and removes both
            // the value and its entry in the key list.
            assertNull(prefs.getString("ErrorLog_bad"));
            assertEquals("ErrorLog_s1_d_1,ErrorLog_s2_d_1", prefs.getString("ErrorLogKeys"));

            lifecycle.subject.onNext(Lifecycle.Event.ON_START);   // rejected: stays stored
            // Runs whatever was posted to the main looper, so the upload and its result handling
            // finish before the assertions.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("old crash", server.takeRequest().getBody().readUtf8());
            // A 500 leaves the value and its key in place, which is what lets the next start retry
            // the same log.
            assertEquals("old crash", prefs.getString("ErrorLog_s1_d_1"));

            lifecycle.subject.onNext(Lifecycle.Event.ON_START);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("old crash", server.takeRequest().getBody().readUtf8());
            // After the 200, the value is removed and its key is dropped from the list, leaving
            // only the current session's key.
            assertNull(prefs.getString("ErrorLog_s1_d_1"));
            assertEquals("ErrorLog_s2_d_1", prefs.getString("ErrorLogKeys"));
            assertEquals(2, server.getRequestCount());   // this session's log is not sent
            // Ends the manager's subscriptions so later lifecycle events in the same process reach
            // nothing.
            manager.disposables.dispose();
        }
    }
}
