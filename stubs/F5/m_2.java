// Stand-in for Firebase In-App Messaging's TriggeredInAppMessage (Firebase In-App Messaging is not on the class path).
package F5;

/** A message with the event that triggered it: a the message, b the triggering event. */
public final class m_2 {
    public final h_2 a;
    public final String b;

    public m_2(h_2 inAppMessage, String triggeringEvent) {
        this.a = inAppMessage;
        this.b = triggeringEvent;
    }
}
