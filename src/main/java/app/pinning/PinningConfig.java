package app.pinning;

import java.util.Map;

/** Certificate pins of the server link: the primary pin, further pins, and their encoding once computed. */
public final class PinningConfig {
    public final Object primary;
    public final Map additional;
    /** Computed on first use and kept. */
    public byte[] encoded;

    public PinningConfig(Object primary, Map additional) {
        this.primary = primary;
        this.additional = additional;
    }
}
