package services;

import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.Map;

/** Asks DNS-over-HTTPS servers: a GET of dns-query with the encoded question. */
public class DnsQueryClient {
    /** Asks for the DNS message format. */
    public static final Map<String, String> HEADERS = Collections.singletonMap("accept", "application/dns-message");

    public final Http httpClient;

    public DnsQueryClient(Http httpClient) {
        this.httpClient = httpClient;
    }

    /** Sends GET requests. */
    public interface Http {
        Single<byte[]> get(String url, Map<String, String> headers);
    }
}
