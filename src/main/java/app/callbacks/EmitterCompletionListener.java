package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * Forwards a Play task's outcome to an Rx emitter; kind picks the emitter. Kind 5: a SingleEmitter
 * gets the task's result, or its exception when the task failed or was cancelled.
 */
public final class EmitterCompletionListener implements OnCompleteListener {
    public final Object emitter;
    public final int kind;

    public EmitterCompletionListener(Object emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (kind != 5) {
            throw new IllegalStateException("EmitterCompletionListener: unknown kind " + kind);
        }
        SingleEmitter single = (SingleEmitter) emitter;
        if (task.isSuccessful()) {
            single.onSuccess(task.getResult());
        } else if (task.isCanceled()) {
            single.onError(new java.util.concurrent.CancellationException("Task was cancelled"));
        } else {
            single.onError(task.getException());
        }
    }
}
