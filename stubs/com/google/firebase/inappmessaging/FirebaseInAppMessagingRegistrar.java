// Stand-in for Firebase In-App Messaging's registrar (Firebase In-App Messaging is not on the class path).
package com.google.firebase.inappmessaging;

import app.container.ComponentSource;

/** Registers the headless in-app messaging component. */
public class FirebaseInAppMessagingRegistrar {
    /** The headless library of the default app. */
    public static Object a(FirebaseInAppMessagingRegistrar registrar, ComponentSource container) {
        return K4.h_2.c().b(r5.p_2.class);
    }
}
