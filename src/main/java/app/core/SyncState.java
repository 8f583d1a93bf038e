package app.core;

/**
 * The state of the passenger's data sync, as SyncReceiver holds it.
 */
public interface SyncState {
}
