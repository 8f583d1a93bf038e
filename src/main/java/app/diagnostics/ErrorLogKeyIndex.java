package app.diagnostics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The error log keys ("ErrorLog_<session>_<date>_<n>") by the session they were written in.
 * entries is set by the owner before keys are added.
 */
public final class ErrorLogKeyIndex {
    public Map<String, List<String>> entries;

    /** Files the key under its session (its second "_" part). */
    public void add(String key) {
        String[] parts = key.split("_");
        String session = parts.length > 1 ? parts[1] : "";
        List<String> keys = entries.get(session);
        if (keys == null) {
            keys = new ArrayList<>();
            entries.put(session, keys);
        }
        keys.add(key);
    }
}
