package net;

/** A server endpoint; scheme is kept as 1 + ordinal (1 HTTPS, 2 HTTP). */
public class Endpoint {
    public final String host;
    public final int scheme;

    public Endpoint(String host, int scheme) {
        this.host = host;
        this.scheme = scheme;
    }
}
