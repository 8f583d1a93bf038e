// Stand-in for play-services' call-to-task bridge used by the Places SDK (not served here).
package gmsutil;

import com.google.android.gms.tasks.TaskCompletionSource;

import placecalls.PlaceCall;

/** Completes the task with a call's converted answer or its failure. */
public final class TaskCallback {
    public final PlaceCall call;
    public final TaskCompletionSource<Object> completion;
    public final ResultConverter converter;

    public TaskCallback(PlaceCall call, TaskCompletionSource<Object> completion, ResultConverter converter) {
        this.call = call;
        this.completion = completion;
        this.converter = converter;
    }

    public void onResult(Object response) {
        completion.setResult(converter.convert(response));
    }

    public void onFailure(Exception error) {
        completion.setException(error);
    }
}
