package pinning;

/**
 * Pinning settings of one server url: accepted public-key hashes and the name the server
 * certificate must carry. Either may be null.
 */
public final class CertPin {
    /** SHA-256 hashes of accepted certificate public keys (their encoded form). */
    public final byte[][] certificatePins;
    /** Host name checked against the certificate instead of the url's host. */
    public final String serverName;

    public CertPin(byte[][] certificatePins, String serverName) {
        this.certificatePins = certificatePins;
        this.serverName = serverName;
    }
}
