// Stand-in for Firebase In-App Messaging Display's registrar (the display library is not on the class path).
package com.google.firebase.inappmessaging.display;

import app.container.ComponentSource;

/** Registers the in-app message display component. */
public class FirebaseInAppMessagingDisplayRegistrar {
    /** The display component of the default app. */
    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, ComponentSource container) {
        return K4.h_2.c().b(t5.d_2.class);
    }
}
