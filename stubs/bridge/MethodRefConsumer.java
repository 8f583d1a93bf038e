// Stand-in for Firebase In-App Messaging: a method reference handed to its stream.
package bridge;

import io.reactivex.rxjava3.functions.Consumer;

/** Kinds 6 and 7 hand each value to the target, a java.util.function.Consumer. */
public final class MethodRefConsumer implements Consumer<Object> {
    private final Object target;
    private final int kind;

    public MethodRefConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (kind) {
            case 6:
            case 7:
                ((java.util.function.Consumer<Object>) target).accept(value);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
