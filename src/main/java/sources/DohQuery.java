package sources;

/** A DNS-over-HTTPS question: the host name to resolve. */
public final class DohQuery {
    public final String host;

    public DohQuery(String host) {
        this.host = host;
    }

    @Override
    public String toString() {
        return host;
    }
}
