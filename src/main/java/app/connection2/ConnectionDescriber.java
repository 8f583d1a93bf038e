package app.connection2;

import app.urls.Candidate;

import java.util.ArrayList;
import java.util.List;

/** Names how a url is reached, for analytics: its transport and the TLS and header tricks it uses; empty for a plain url. */
public final class ConnectionDescriber {
    private ConnectionDescriber() {
    }

    /** For example "ws,sni,host_header"; "" when the url uses none of them. */
    public static String describe(Candidate candidate) {
        List<String> parts = new ArrayList<>();
        if (candidate.transport != null) {
            parts.add(candidate.transport);
        }
        if (candidate.sni != null) {
            parts.add("sni");
        }
        if (candidate.hostHeader != null) {
            parts.add("host_header");
        }
        if (candidate.pinningConfig != null) {
            parts.add("pinned");
        }
        if (candidate.cipherInfo != null) {
            parts.add("ciphers");
        }
        return String.join(",", parts);
    }
}
