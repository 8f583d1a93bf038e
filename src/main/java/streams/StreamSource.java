/*
 * Source of a stream; callers subscribe to the Observable it returns.
 */
package streams;

import io.reactivex.rxjava3.core.Observable;

public interface StreamSource {
    Observable observe();
}
