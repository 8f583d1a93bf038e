// Stand-in for SafetyNet reCAPTCHA (Play services): completes a task when its call ends.
package pendingresults;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import recaptchaimpl.VerifyCall;

/** Completes the task with the converted result, or fails it with the call's status. */
public final class TaskCompletingListener implements VerifyCall.StatusListener {
    private final VerifyCall call;
    private final TaskCompletionSource<Object> source;
    private final ResponseConverter converter;

    public TaskCompletingListener(VerifyCall call, TaskCompletionSource<Object> source, ResponseConverter converter) {
        this.call = call;
        this.source = source;
        this.converter = converter;
    }

    @Override
    public void onComplete(Status status) {
        if (status.isSuccess()) {
            source.setResult(converter.convert(call.result()));
        } else {
            source.setException(new ApiException(status));
        }
    }
}
