/*
 * Supplies one appearance-screen part per kind as a lazy value, but invoke never returns one.
 */
package appearanceinit;

import com.lanviren.taxi.android.presentation.appearance.AppearanceActivity;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the appearance screen, one per kind (0 and 1). */
public final class LazyInitializer implements Function0<Object> {
    public final AppearanceActivity activity;
    public final int kind;

    public LazyInitializer(AppearanceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds other than 0 and 1 fail with IllegalArgumentException and known kinds with
        // IllegalStateException, so callers can tell a bad kind from a part that is not built.
        if (kind != 0 && kind != 1) {
            throw new IllegalArgumentException("LazyInitializer: unknown kind " + kind);
        }
        throw new IllegalStateException("LazyInitializer kind " + kind + ": this part is not built on this screen");
    }
}
