package app.settings;

/** Limits the url store works with. */
public interface ConnectionSettings {
    /** Seconds a DNS probe of a server host may take before it counts as failed. */
    long probeTimeoutSeconds();
}
