// Stand-in for Firebase In-App Messaging's display registrar (Firebase In-App Messaging is not on the class path).
package b6;

/** Holds the listener messages are shown through (b; null until one is set). */
public final class c_2 {
    public volatile Object b;
}
