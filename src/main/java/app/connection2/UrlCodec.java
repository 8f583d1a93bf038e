/*
 * Builds one JSON object from a url candidate and returns it as text: scheme and host always, and
 * the port, routing fields and pinning data only when present.
 */
package app.connection2;

import android.util.Base64;

import app.logging.EventTracker;
import app.urls.Candidate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a url as the JSON that CallbackAdapter kind 28 reads back (saved as the last connected
 * url). Pin hashes are Base64 strings joined by commas.
 */
public final class UrlCodec {
    public static final EventTracker log = EventTracker.forClass(UrlCodec.class);

    private UrlCodec() {
    }

    public static String encode(Candidate url) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("scheme", url.scheme);
        json.put("host", url.host);
        if (url.port != null) {
            // The port goes in as text (8443 becomes "8443"); with no port, no key is written at
            // all.
            json.put("port", url.port.toString());
        }
        // putOpt skips null values, so an absent field leaves no key rather than a JSON null.
        json.putOpt("sni", url.sni);
        json.putOpt("hostHeader", url.hostHeader);
        json.putOpt("transport", url.transport);
        json.putOpt("recordAncestorId", url.recordAncestorId);
        json.putOpt("sourceInfo", url.sourceInfo);
        if (url.pinningConfig != null) {
            json.putOpt("certHostname", url.pinningConfig.serverName);
            byte[][] pins = url.pinningConfig.certificatePins;
            if (pins != null) {
                StringBuilder hashes = new StringBuilder();
                for (byte[] pin : pins) {
                    // A comma goes only before the second and later pins, so two pins give "A,B".
                    if (hashes.length() > 0) {
                        hashes.append(',');
                    }
                    // NO_WRAP keeps each hash free of line breaks inside the joined list.
                    hashes.append(Base64.encodeToString(pin, Base64.NO_WRAP));
                }
                // An empty, non-null pin array still writes this key, as an empty string.
                json.put("certPublicKeyHashes", hashes.toString());
            }
        }
        return json.toString();
    }
}
