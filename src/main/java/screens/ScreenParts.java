package screens;

/** Errors of the screens' kind-indexed providers. */
final class ScreenParts {
    private ScreenParts() {
    }

    /** The error for a kind whose part is not built on this screen (nothing reads it yet). */
    static IllegalStateException notBuilt(String provider, int kind) {
        return new IllegalStateException(provider + " kind " + kind + ": this part is not built on this screen");
    }

    /** The error for a kind no caller passes. */
    static IllegalArgumentException unknown(String provider, int kind) {
        return new IllegalArgumentException(provider + ": unknown kind " + kind);
    }
}
