package responses;

import app.model.CancelDetails;
import io.reactivex.rxjava3.core.Maybe;

/** A response source that can answer from what it already holds: the result for details, if one is known within maxDistance. */
public interface LookupSource extends ResponseSource {
    Maybe request(CancelDetails details, long maxDistance);
}
