// Stand-in for Firebase (Firebase is not on the class path): Firebase transport is not served, so it has no components to build.
package com.google.firebase.datatransport;

import V6.b_2;

/** Builds the transport components; without the library there are none (null). */
public final class TransportRegistrar {
    private TransportRegistrar() {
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
}
