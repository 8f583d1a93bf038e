package app.core;

/**
 * A pending request to sync the passenger's data, as SyncReceiver holds it.
 */
public interface SyncRequest {
}
