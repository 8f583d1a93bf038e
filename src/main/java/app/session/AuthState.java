/*
 * States a GrowthSession reports through notifyEvent, from connection and app checks to sign-in
 * results.
 */
package app.session;

public enum AuthState {
    Connected,
    InitializingApp,
    ProfileAccessDenied,
    AuthAccessDenied,
    OutdatedApp,
    JustUpdatedApp,
    NewVersionAvailable,
    AppDisabled,
    AppVersionActual,
    InvalidBundle,
    ServerError,
    AlreadyRegistered,
    NoRegistration,
    PublicRegistrationIsNotAllowed,
    RedirectToAnotherApp,
    LogoutAccount,
    SwitchProfile,
    RemoteDisconnect,
    InternalDisconnect,
    SigningIn,
    NoConnection,
    SignedIn;
    
    /**
     * A single mutable field per constant, shared by every user of that constant.
     */
    public String message;
}
