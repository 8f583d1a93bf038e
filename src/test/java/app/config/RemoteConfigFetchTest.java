package app.config;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app's start fetches its never-fetched remote config: the stale check (kind 7) runs the timed fetch (kind 6), logged by RemoteConfigCallback. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFetchTest {
    @Test
    public void startFetchesStaleConfig() {
        List<String> logged = ShadowLog.getLogsForTag("RemoteConfigManager").stream().map(log -> log.msg).collect(Collectors.toList());
        // nothing new from the stand-in's defaults, long after the last fetch: the callback reports it
        assertEquals(List.of("Fetching values from remote config...", "Force fetch was requested, but new values were not fetched.",
                "Fetched new values: false"), logged);
    }
}
