package app.core;

/**
 * Where synced passenger data is kept, as SyncReceiver holds it.
 */
public interface SyncStore {
    /** Whether the synced data refreshes on its own; off, it changes only when asked to. */
    void setAutoSync(boolean autoSync);
}
