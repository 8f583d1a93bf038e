package app.user;

/** The signed-in user's session. */
public final class UserSession {
}
