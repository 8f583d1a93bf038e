package app.diagnostics;

import app.navigation.Navigator;

/** Reports errors the user should see, through the app's navigator. */
public final class ErrorReporter {
    public final Navigator navigator;

    public ErrorReporter(Navigator navigator) {
        this.navigator = navigator;
    }
}
