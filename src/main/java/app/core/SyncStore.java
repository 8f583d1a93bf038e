package app.core;

/**
 * Where synced passenger data is kept, as SyncReceiver holds it.
 */
public interface SyncStore {
}
