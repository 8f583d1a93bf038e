/*
 * Drives PushUrlsCleaner.cleanPushUrls against an in-memory PreferenceStore and a global
 * FallbackUrls holding two urls. It checks that only a true cleanup flag erases both the saved
 * list and the list held in memory.
 */
package app.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.config.DefaultRemoteConfig;
import app.storage.PreferenceStore;

import fallback.FallbackUrls;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import settings.ConfigHolder;

/** The cleaner runs TaskRunnable kind 16 when remote config says "cleanup_fallback_server_urls_push_v2" is true. */
public class PushUrlsCleanerTest {
    @Test
    public void cleanupFlagClearsSavedAndHeldPushUrls() {
        Map<String, String> stored = new HashMap<>();
        // Map-backed preferences, so the test reads exactly what was stored.
        PreferenceStore prefs = new PreferenceStore() {
            public String getString(String key) { return stored.get(key); }
            public void clear() { stored.clear(); }
            public void remove(String key) { stored.remove(key); }
            public void putString(String key, String value) { stored.put(key, value); }
        };
        DefaultRemoteConfig config = new DefaultRemoteConfig();
        PushUrlsCleaner cleaner = new PushUrlsCleaner();
        cleaner.settings = new ConfigHolder(config);
        cleaner.prefs = prefs;
        // FallbackUrls.instance is global, so it is set to null at the end and other tests don't
        // see it.
        FallbackUrls.instance = new FallbackUrls(prefs);
        FallbackUrls.instance.urls = Arrays.asList("wss://a.example/", "wss://b.example/");
        // save stores the urls joined by newlines under FallbackUrls.KEY.
        FallbackUrls.instance.save();

        // No value, or "false": nothing is cleared.
        cleaner.cleanPushUrls();
        config.defaults.put("cleanup_fallback_server_urls_push_v2", "false");
        cleaner.cleanPushUrls();
        assertEquals("wss://a.example/\nwss://b.example/", stored.get(FallbackUrls.KEY));
        assertEquals(2, FallbackUrls.instance.urls.size());

        // Upper case still counts as true, so the flag is read without regard to case.
        config.defaults.put("cleanup_fallback_server_urls_push_v2", "TRUE");
        cleaner.cleanPushUrls();
        assertNull(stored.get(FallbackUrls.KEY));
        assertTrue(FallbackUrls.instance.urls.isEmpty());
        FallbackUrls.instance = null;
    }
}
