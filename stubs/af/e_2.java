// Stand-in for Firebase In-App Messaging's analytics event listener (Firebase In-App Messaging is not on the class path).
package af;

/** Told of each analytics event. */
public interface e_2 {
    void h(kf.i event);
}
