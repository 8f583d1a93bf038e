/*
 * A single shared initializer for the sign-in screen's empty state, whose invoke always throws
 * IllegalStateException, so nothing is ever built from it.
 */
package authinit;

import kotlin.jvm.functions.Function0;

/** The sign-in screen's empty-state part (one instance). */
public final class EmptyInitializer implements Function0<Object> {
    public static final EmptyInitializer instance = new EmptyInitializer();

    private EmptyInitializer() {
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("EmptyInitializer: the empty state is not built on this screen");
    }
}
