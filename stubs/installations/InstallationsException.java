// Stand-in for Firebase Installations' exception type: Firebase Installations is not available here.
package installations;

/** An installation id or auth token could not be obtained. */
public class InstallationsException extends Exception {
    public InstallationsException() {
        super("Firebase Installations is not available");
    }
}
