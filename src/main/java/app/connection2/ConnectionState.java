package app.connection2;

import app.holder.CallbackAdapter;
import app.records.DnsRecord;
import app.records.HeaderRecord;
import app.records.HostRecord;
import app.records.PlainRecord;
import app.records.Record;
import app.storage.PreferenceStore;
import app.urls.Candidate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the url manager reads its urls from: logger (an EventTracker), config (a ConfigAccessor)
 * and preferences (a PreferenceStore).
 */
public final class ConnectionState {
    public Object logger;
    public Object config;
    public Object preferences;

    /** The url of the last successful connection as saved, or null when none was saved. */
    public String getUrl() {
        return ((PreferenceStore) preferences).getString("prefLastConnectedResolvedUrl");
    }

    /** The url of the last successful connection as a plain record, or none. */
    public List loadResolvedUrls() {
        String saved = ((PreferenceStore) preferences).getString("prefLastConnectedResolvedUrl");
        try {
            Candidate url = (Candidate) new CallbackAdapter(this, 28).apply(saved);
            return url == null ? new ArrayList() : new ArrayList(Collections.singletonList(new PlainRecord(url)));
        } catch (Throwable e) {
            ((app.logging.EventTracker) logger).error(e);
            return new ArrayList();
        }
    }

    /**
     * Reads fallback_server_urls_v2: a JSON array of objects with scheme, host, optional port,
     * sni and hostHeader, and a type: "dns" (resolve the host), "hosts" (dial it on each host of
     * "hosts"), "header" (reach the server through the Host header) or plain. Blank gives none.
     */
    public static List parseUrls(ConnectionState state, String raw) throws JSONException {
        List records = new ArrayList();
        if (raw == null || raw.trim().isEmpty()) {
            return records;
        }
        JSONArray array = new JSONArray(raw);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            String port = item.optString("port", "");
            Candidate url = new Candidate(item.getString("scheme"), item.getString("host"),
                port.isEmpty() ? null : Integer.valueOf(port), item.optString("sni", null),
                item.optString("hostHeader", null), null);
            url.sourceInfo = "remote";
            String type = item.optString("type", "plain");
            Record record;
            if ("dns".equals(type)) {
                record = new DnsRecord(url);
            } else if ("hosts".equals(type)) {
                JSONArray hosts = item.optJSONArray("hosts");
                List<String> names = new ArrayList<>();
                for (int j = 0; hosts != null && j < hosts.length(); j++) {
                    names.add(hosts.getString(j));
                }
                record = new HostRecord(url, names);
            } else if ("header".equals(type)) {
                record = new HeaderRecord(url);
            } else {
                record = new PlainRecord(url);
            }
            records.add(record);
        }
        return records;
    }
}
