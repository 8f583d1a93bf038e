// Stand-in for Firebase transport (Firebase is not on the class path).
package droppedlog;

/** Why events were dropped (the misspelling is the backend's name for it). */
public enum DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR
}
