// Stand-in for Firebase Performance's RemoteConfigManager (Firebase Performance is not on the class
// path): the process-wide instance, with no remote values.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
