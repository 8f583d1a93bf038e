// Stand-in for the Places SDK's bridge from a pending call to a Task (the Places SDK is not served
// here).
package app.placesapi;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the task with the converted reply when the call succeeded, or fails it with the call's status. */
public final class TaskCompletionCallback implements PendingResult.StatusListener {
    public final ApiCall call;
    public final TaskCompletionSource source;
    public final ApiResultConverter converter;

    public TaskCompletionCallback(ApiCall call, TaskCompletionSource source, ApiResultConverter converter) {
        this.call = call;
        this.source = source;
        this.converter = converter;
    }

    @Override
    public void onComplete(Status status) {
        if (status.isSuccess()) {
            source.setResult(converter.convert(call));
        } else {
            source.setException(new ApiException(status));
        }
    }
}
