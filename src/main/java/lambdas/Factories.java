/*
 * Builds, on each get call, a new HashMap from numeric cipher suite ids to CipherSuite values.
 * Each value pairs its id with the matching okhttp3 constant. Only kind 12 is defined, and every
 * other kind throws before any map is built. The private add helper wraps one id and constant in a
 * CipherSuite and stores it under that same id.
 */
package lambdas;

import cipher.CipherSuite;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Builds a lookup table on first use. Kind 12: the TLS cipher suites by IANA id. */
public final class Factories implements Supplier {
    public final int kind;

    public Factories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 12) {
            throw new IllegalStateException("Factories kind " + kind + " is not defined");
        }
        // A fresh map is built per call, so a caller that wants it built once must keep the
        // result. If an id were passed to add twice, the later entry would replace the earlier
        // one.
        Map<Integer, CipherSuite> suites = new HashMap<>();
        add(suites, 0x1301, okhttp3.CipherSuite.TLS_AES_128_GCM_SHA256);
        add(suites, 0x1302, okhttp3.CipherSuite.TLS_AES_256_GCM_SHA384);
        add(suites, 0x1303, okhttp3.CipherSuite.TLS_CHACHA20_POLY1305_SHA256);
        add(suites, 0xC02B, okhttp3.CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256);
        add(suites, 0xC02C, okhttp3.CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384);
        add(suites, 0xC02F, okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256);
        add(suites, 0xC030, okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384);
        add(suites, 0xCCA8, okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256);
        add(suites, 0xCCA9, okhttp3.CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256);
        add(suites, 0xC013, okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA);
        add(suites, 0xC014, okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA);
        add(suites, 0x009C, okhttp3.CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256);
        add(suites, 0x009D, okhttp3.CipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384);
        add(suites, 0x002F, okhttp3.CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA);
        add(suites, 0x0035, okhttp3.CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA);
        // The returned map holds fifteen entries and is mutable, so whoever receives it can alter
        // it.
        return suites;
    }

    private static void add(Map<Integer, CipherSuite> suites, int id, okhttp3.CipherSuite suite) {
        suites.put(id, new CipherSuite(id, suite));
    }
}
