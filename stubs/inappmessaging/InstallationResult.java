// Stand-in for Firebase In-App Messaging: the installation a fetch is made for.
package inappmessaging;

/** An installation id with its auth token. */
public final class InstallationResult {
    public final String installationId;
    public final AuthToken authToken;

    public InstallationResult(String installationId, AuthToken authToken) {
        this.installationId = installationId;
        this.authToken = authToken;
    }

    /** An auth token of the installation. */
    public static final class AuthToken {
        public final String token;

        public AuthToken(String token) {
            this.token = token;
        }
    }
}
