// Stand-in for the Facebook SDK (the SDK is not available here): the key events are grouped by (access token and app id).
package j2;

/** An access token and the app id (a) its events belong to. */
public final class b_2 {
    public final String a;
    public final String token;

    public b_2(String token, String appId) {
        this.token = token;
        this.a = appId;
    }
}
