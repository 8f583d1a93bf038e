// Stand-in for FirebaseApp.getInstance() (Firebase is not on the class path): the default app.
package app.firebase;

import app.core.AppRegistry;

public final class FirebaseAppProvider {
    private FirebaseAppProvider() {
    }

    public static AppRegistry defaultApp() {
        return AppRegistry.getInstance();
    }
}
