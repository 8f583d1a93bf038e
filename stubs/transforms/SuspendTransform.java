// Stand-in for the data store's wrapper of a suspending update transform.
package transforms;

import kotlin.jvm.functions.Function2;

/** Calls the wrapped transform (current value, continuation) and returns what it gives. */
public final class SuspendTransform implements Function2<Object, Object, Object> {
    private final Function2<Object, Object, Object> transform;
    private final Object completion;

    @SuppressWarnings("unchecked")
    public SuspendTransform(Function2<?, ?, ?> transform, Object completion) {
        this.transform = (Function2<Object, Object, Object>) transform;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return transform.invoke(value, continuation);
    }
}
