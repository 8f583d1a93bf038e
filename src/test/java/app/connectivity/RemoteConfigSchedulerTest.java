/*
 * Starts a RemoteConfigScheduler on the app with a config source whose fetch is close to due, then
 * advances the main looper to see when the posted fetch runs.
 */
package app.connectivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.ApplicationComponent;
import app.diagnostics.RemoteConfigSource;
import app.startup.App;

import io.reactivex.rxjava3.core.Single;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import settings.ConfigHolder;

/** Started with a fetch not yet due, the scheduler posts its fetchRunnable (TaskRunnable kind 17), which fetches once due. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigSchedulerTest {
    static class Source implements RemoteConfigSource {
        /**
         * 43200000 ms is 12 hours, so a last fetch 12 hours less 30 s ago is due in 30 s.
         */
        long lastFetch = System.currentTimeMillis() - 43200000L + 30000L; // due in 30 s
        int fetches;
        public Single fetchAsync() { fetches++; return Single.just(true); }
        public long getLastFetchTime() { return lastFetch; }
        public String getString(String key) { return null; }
    }

    @Test
    public void postedFetchRunsWhenDue() {
        ApplicationComponent app = App.instance;
        Source source = new Source();
        app.settings = new ConfigHolder(source);
        // Removed so that no saved need-fetch value from earlier takes part.
        app.preferenceStore.remove("remoteConfigNeedFetch");
        RemoteConfigScheduler scheduler = new RemoteConfigScheduler();
        scheduler.onStart(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        // The fetch was due at 30 s, yet nothing ran by 59 s.
        assertEquals(0, source.fetches); // waits at least a minute
        // A last fetch of 0 makes the fetch overdue; two more seconds pass the one-minute mark,
        // and exactly one fetch runs.
        source.lastFetch = 0L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, source.fetches);
        scheduler.onStop(app);
    }
}
