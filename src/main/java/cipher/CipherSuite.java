package cipher;

import java.util.Map;

/** A TLS cipher suite by its IANA id, with OkHttp's constant for it. */
public final class CipherSuite {
    /** The known suites by id; built on first use (lambdas.Factories kind 12). */
    public static Map byId;

    public final int id;
    public final okhttp3.CipherSuite suite;

    public CipherSuite(int id, okhttp3.CipherSuite suite) {
        this.id = id;
        this.suite = suite;
    }

    @Override
    public String toString() {
        return suite.javaName();
    }
}
