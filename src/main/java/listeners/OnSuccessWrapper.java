package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.function.Consumer;

/** A Play services task's success listener; kind 2 hands the result to the wrapped callback. */
public final class OnSuccessWrapper implements OnSuccessListener<Object> {
    public final Consumer<Object> callback;
    public final int kind;

    public OnSuccessWrapper(Consumer<Object> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind != 2) {
            throw new IllegalArgumentException("OnSuccessWrapper: unknown kind " + kind);
        }
        callback.accept(result);
    }
}
