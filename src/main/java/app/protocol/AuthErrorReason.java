package app.protocol;

/** Why the server refused a sign-in (AuthErrorMessage); AuthResponseConsumer maps each to an AuthState by ordinal. */
public enum AuthErrorReason {
    NO_REGISTRATION,
    ALREADY_REGISTERED,
    AUTH_ACCESS_DENIED,
    PUBLIC_REGISTRATION_NOT_ALLOWED,
    PROFILE_ACCESS_DENIED,
    REDIRECT_TO_ANOTHER_APP,
    SERVER_ERROR
}
