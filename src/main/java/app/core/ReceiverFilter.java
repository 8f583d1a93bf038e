package app.core;

/**
 * Chooses which broadcasts AppReceiver handles.
 */
public interface ReceiverFilter {
}
