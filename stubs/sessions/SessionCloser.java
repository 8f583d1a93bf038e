// Stand-in for a library session that workers.TaskRunnable kind 25 closes.
package sessions;

/** Something open that can be closed. */
public interface SessionCloser {
    void close();
}
