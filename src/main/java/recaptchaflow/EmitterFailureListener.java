/*
 * Turns a failed Play services task into an error of an RxJava Single.
 */
package recaptchaflow;

import com.google.android.gms.tasks.OnFailureListener;
import io.reactivex.rxjava3.core.SingleEmitter;

/** Kind 0 passes a failed verification to the emitter. */
public final class EmitterFailureListener implements OnFailureListener {
    private final SingleEmitter<Object> emitter;
    private final int kind;

    public EmitterFailureListener(SingleEmitter<Object> emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception error) {
        // tryOnError drops the error if the Single has already ended or been disposed, instead of
        // sending it to the global error handler.
        emitter.tryOnError(error);
    }
}
