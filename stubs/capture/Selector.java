// Stand-in for CameraX's camera selector key (CameraX is not on the class path).
package capture;

/** Selects by an identity token: two selectors match only when they hold the same token. */
public final class Selector {
    public final Object token;

    public Selector(Object token) {
        this.token = token;
    }
}
