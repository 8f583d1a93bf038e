// Stand-in for Firebase Messaging's client event record (Firebase is not on the class path).
package app.messaging;

public final class MessagingEvent {
}
