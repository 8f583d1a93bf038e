// Stand-in for Firebase Remote Config (Firebase is not on the class path): without the backend a fetch finds nothing new.
package configsync;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/** Fetches the config when the cached one is older than allowed. */
public class FetchController {
    public final MetadataStore metadata;

    public FetchController(MetadataStore metadata) {
        this.metadata = metadata;
    }

    /** Fetches unless the cache is younger than minAgeSeconds; there is no backend here, so nothing is fetched. */
    public Task<Object> fetchIfNeeded(Task<?> previous, long minAgeSeconds, Map<?, ?> customHeaders) {
        return Tasks.forResult(null);
    }
}
