// Stand-in for Firebase In-App Messaging: its bundled RxJava helper functions.
package rxinternal;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

/** Shared do-nothing functions. */
public final class DefaultFunctions {
    /** Accepts any value and does nothing. */
    public static final Consumer<Object> emptyConsumer = Functions.emptyConsumer();

    private DefaultFunctions() {
    }
}
