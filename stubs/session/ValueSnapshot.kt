package session

/** Stand-in for Firebase sessions' FirebaseSessionsData: the last session id stored. */
data class ValueSnapshot(val sessionId: String?)
