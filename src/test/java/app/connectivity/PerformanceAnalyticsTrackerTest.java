/*
 * Wires a PerformanceAnalyticsTracker by hand to a ConfigHolder over DefaultRemoteConfig, an
 * EventTrackerFactory over a FareMapper, and a map-backed analytics sink. The test edits the
 * config defaults, then calls notifyChanged so the change subscription applies them.
 */
package app.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.config.DefaultRemoteConfig;
import app.diagnostics.EventTrackerFactory;
import app.fares.FareMapper;
import app.search.DispatchingConsumer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import settings.ConfigHolder;

/** Each remote config change applies the performance flag to the trace factory and the analytics group tag. */
public class PerformanceAnalyticsTrackerTest {
    @Test
    public void configChangeAppliesFlagAndGroup() {
        DefaultRemoteConfig config = new DefaultRemoteConfig();
        FareMapper traces = new FareMapper(null, 0);
        Map<String, String> sink = new HashMap<>();
        PerformanceAnalyticsTracker tracker = new PerformanceAnalyticsTracker();
        tracker.settings = new ConfigHolder(config);
        tracker.performanceApi = new EventTrackerFactory(traces);
        tracker.analytics = sink::put;
        // This subscription is what routes each notifyChanged to the tracker.
        tracker.subscription = tracker.settings.changes.subscribe(new DispatchingConsumer(tracker, 3));

        config.defaults.put("enable_performance_analytics", "true");
        config.defaults.put("dev_analytics_group", "b");
        tracker.settings.notifyChanged();
        assertTrue(tracker.performanceApi.enabled);
        assertEquals("b", tracker.performanceApi.cache.get("dev_analytics_group"));
        assertEquals("b", sink.get("dev_analytics_group"));

        // Flag off stops the traces; an empty group leaves the cache, while the sink keeps its value.
        config.defaults.put("enable_performance_analytics", "false");
        config.defaults.put("dev_analytics_group", "");
        tracker.settings.notifyChanged();
        assertFalse(tracker.performanceApi.enabled);
        // The flag reaches through the factory to the FareMapper behind it.
        assertFalse(traces.enabled);
        assertNull(tracker.performanceApi.cache.get("dev_analytics_group"));
        // An empty group is removed from the factory's cache but is not sent to the sink, which
        // keeps "b".
        assertEquals("b", sink.get("dev_analytics_group"));
    }
}
