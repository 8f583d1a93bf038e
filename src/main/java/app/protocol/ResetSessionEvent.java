package app.protocol;

/** Posted by GrowthSession when a sign-in answer asks the client to reset the session's local data. */
public final class ResetSessionEvent {
}
