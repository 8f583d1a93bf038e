// Stand-in for Firebase transport's backend description: there is no transport backend here.
package transport;

import priorities.Priority;

/** Which backend events go to, with its extras and priority. */
public final class BackendContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public BackendContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
