// Stand-in for Firebase's analytics connector as Crashlytics logs through it (not on the class path).
package O4;

import android.os.Bundle;

public interface d_2 {
    /** Logs an event of the given origin and name with its parameters. */
    void g(String origin, String name, Bundle params);
}
