// Stand-in for Firebase Performance's Trace (Firebase Performance is not on the class path): keeps the
// trace's metrics and attributes in memory until stop.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final Map<String, Long> metrics = new HashMap<>();
    private final Map<String, String> attributes = new HashMap<>();
    private final String name;
    private boolean stopped;

    public Trace(String name) {
        this.name = name;
    }

    public void incrementMetric(String name, long amount) {
        if (!stopped) {
            Long current = metrics.get(name);
            metrics.put(name, (current != null ? current : 0L) + amount);
        }
    }

    public void putMetric(String name, long value) {
        if (!stopped) {
            metrics.put(name, value);
        }
    }

    public void putAttribute(String name, String value) {
        if (!stopped) {
            attributes.put(name, value);
        }
    }

    public void removeAttribute(String name) {
        if (!stopped) {
            attributes.remove(name);
        }
    }

    public void stop() {
        stopped = true;
    }
}
