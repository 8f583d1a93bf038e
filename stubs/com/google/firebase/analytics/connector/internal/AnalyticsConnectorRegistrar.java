// Stand-in for Firebase Analytics' connector registrar: Firebase Analytics is not served here, so
// there is no connector to make.
package com.google.firebase.analytics.connector.internal;

import app.container.ComponentSource;

/** Registers the analytics connector component. */
public final class AnalyticsConnectorRegistrar {
    /** The connector factory: none without Firebase Analytics, so null. */
    public static Object _lambda$getComponents$0(ComponentSource container) {
        return null;
    }
}
