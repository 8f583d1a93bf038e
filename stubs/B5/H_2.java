// Stand-in for Firebase In-App Messaging's display listener (Firebase In-App Messaging is not on the class path).
package B5;

/** Told when an in-app message is shown. */
public class H_2 {
}
