// Stand-in for an analytics event of Firebase In-App Messaging (Firebase In-App Messaging is not on the class path).
package kf;

/** An analytics event, by name. */
public final class i {
    public final String name;

    public i(String name) {
        this.name = name;
    }
}
