// Stand-in for a Firebase Messaging internal (firebase-messaging is not on the class path): the link
// through which received messages are handed on; MessagingRelay wraps it.
package bridge;

public interface MessagingBridge {
}
