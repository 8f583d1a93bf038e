package pending;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A listener registered on client whose outcome completes source; it is unregistered once resolved. */
public final class PendingResult {
    public final GoogleApi<?> client;
    public final TaskCompletionSource<Boolean> source;

    public PendingResult(GoogleApi<?> client, TaskCompletionSource<Boolean> source) {
        this.client = client;
        this.source = source;
    }
}
