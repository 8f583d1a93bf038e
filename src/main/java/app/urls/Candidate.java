package app.urls;

import cipher.CipherInfo;

import java.util.Objects;

import pinning.CertPin;

/**
 * One server url the app may dial: scheme, host and optional port, with the TLS settings used
 * for it. Two candidates are equal when they name the same url, server name and host header.
 */
public final class Candidate {
    public final String scheme;
    public final String host;
    /** Explicit port, or null for the scheme's default. */
    public final Integer port;
    /** Server name sent in the TLS handshake (SNI); null keeps the default, blank sends none. */
    public final String sni;
    /** Value of the Host header sent with the upgrade request; null sends the url's host. */
    public final String hostHeader;
    /** Certificate pinning for this url, or null for the platform's usual checks. */
    public final CertPin pinningConfig;
    /** The port as text, or null without an explicit port; selection strategies rank by it. */
    public final String value;
    /** The url as text, naming the link in logs. */
    public final String endpoint;

    /** Cipher suites to offer for this url, or null for the platform's defaults. */
    public CipherInfo cipherInfo;
    public String transport;
    public String recordAncestorId;
    public String sourceInfo;
    /** Set for a candidate read back from storage rather than from the current config. */
    public boolean restored;
    /** Optional label the config gives this url, shown in diagnostics; null without one. */
    public String label;

    public Candidate(String scheme, String host, Integer port, String sni, String hostHeader,
            CertPin pinningConfig) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.sni = sni;
        this.hostHeader = hostHeader;
        this.pinningConfig = pinningConfig;
        this.value = port == null ? null : port.toString();
        this.endpoint = url();
    }

    /** The TLS strategy name the url was saved with; null for the default. */
    public String tlsStrategy;

    /**
     * A url from its saved parts, or null when the scheme or the host is missing (a record that
     * cannot be dialled).
     */
    public static Candidate create(String scheme, String host, Integer port, String sni, String hostHeader,
            String tlsStrategy, CertPin pinningConfig, String label) {
        if (scheme == null || host == null) {
            return null;
        }
        Candidate candidate = new Candidate(scheme, host, port, sni, hostHeader, pinningConfig);
        candidate.tlsStrategy = tlsStrategy;
        candidate.label = label;
        return candidate;
    }

    /** The url to dial, e.g. "wss://a.example.com:8443". */
    public String url() {
        return port == null ? scheme + "://" + host : scheme + "://" + host + ":" + port;
    }

    public String getUrl() {
        return url();
    }

    /** The server's name: its host. */
    public String getName() {
        return host;
    }

    /** How the url is shown in log lines: the url itself. */
    public String title() {
        return url();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Candidate)) {
            return false;
        }
        Candidate that = (Candidate) other;
        return Objects.equals(scheme, that.scheme) && Objects.equals(host, that.host)
                && Objects.equals(port, that.port) && Objects.equals(sni, that.sni)
                && Objects.equals(hostHeader, that.hostHeader);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scheme, host, port, sni, hostHeader);
    }

    @Override
    public String toString() {
        return url();
    }
}
