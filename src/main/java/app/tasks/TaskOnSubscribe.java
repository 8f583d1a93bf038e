package app.tasks;

import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

/**
 * Emits the outcome of a Play services Task to a Maybe: its result (none when the result is
 * null), or its failure; a cancelled task fails with the task's exception or a cancellation.
 */
public final class TaskOnSubscribe implements MaybeOnSubscribe<Object> {
    public final Task task;

    public TaskOnSubscribe(Task task) {
        this.task = task;
    }

    @Override
    public void subscribe(MaybeEmitter<Object> emitter) {
        task.addOnCompleteListener(done -> {
            if (emitter.isDisposed()) {
                return;
            }
            if (done.isSuccessful()) {
                Object result = done.getResult();
                if (result != null) {
                    emitter.onSuccess(result);
                } else {
                    emitter.onComplete();
                }
            } else {
                Exception error = done.getException();
                emitter.onError(error != null ? error : new java.util.concurrent.CancellationException("Task cancelled"));
            }
        });
    }
}
