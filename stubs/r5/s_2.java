// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks (Firebase In-App Messaging is not on the class path).
package r5;

/** The callbacks handed along with a message to whoever shows it. */
public interface s_2 {
}
