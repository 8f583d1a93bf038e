// Stand-in for a kotlin Continuation, as the data store's suspending calls take it.
package suspension;

/** Where a suspended call resumes. */
public interface Resumable {
    void resumeWith(Object result);
}
