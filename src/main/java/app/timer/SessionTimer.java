package app.timer;

/** How long the app has been in use this session. */
public final class SessionTimer {
}
