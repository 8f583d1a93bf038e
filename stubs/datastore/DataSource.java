// Stand-in for androidx DataStore's interface under the names the app calls.
package datastore;

import kotlin.jvm.functions.Function2;
import streams.ValueStream;
import suspension.Resumable;

/** A stored value: read as a stream, changed by a suspending transform. */
public interface DataSource {
    ValueStream getDelegateFlow();

    /** Runs transform (suspending, taking the current value) and stores what it gives. */
    Object runInContext(Function2<?, ?, ?> transform, Resumable resumable);
}
