package taskrx;

import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.Single;

import java.util.NoSuchElementException;

/** Play services Tasks as RxJava sources. */
public final class RxTasks {
    private RxTasks() {
    }

    /** Emits the task's result, or its failure; a null result fails with NoSuchElementException. */
    public static <T> Single<T> toSingle(Task<T> task) {
        return Single.create(emitter -> task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                T result = done.getResult();
                if (result != null) {
                    emitter.onSuccess(result);
                } else {
                    emitter.onError(new NoSuchElementException("Task completed without a result"));
                }
            } else {
                Exception error = done.getException();
                emitter.onError(error != null ? error : new IllegalStateException("Task was cancelled"));
            }
        }));
    }
}
