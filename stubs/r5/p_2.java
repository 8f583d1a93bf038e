// Stand-in for Firebase In-App Messaging's headless FirebaseInAppMessaging (Firebase In-App Messaging is not on the class path).
package r5;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

/** The headless library: c the display messages go to (null until one is set), a its callbacks factory. */
public final class p_2 {
    /** What the callbacks of a shown message are made from (DisplayCallbacksFactory). */
    public static final class CallbacksFactory {
        public Object a;
        public Object b;
        public Object c;
        public Object d;
        public Object e;
        public Object f;
        public Object g;
    }

    public final CallbacksFactory a = new CallbacksFactory();
    public FirebaseInAppMessagingDisplay c;
}
