// Stand-in for Firebase (Firebase is not on the class path): Firebase Sessions is not served, so it has no components to build.
package com.google.firebase.sessions;

import V6.b_2;

/** Builds the Firebase Sessions components; without the library there are none (null). */
public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object a(b_2 container) {
        return null;
    }

    public static Object b(b_2 container) {
        return null;
    }

    public static Object c(b_2 container) {
        return null;
    }

    public static Object d(b_2 container) {
        return null;
    }

    public static Object e(b_2 container) {
        return null;
    }

    public static Object f(b_2 container) {
        return null;
    }
}
