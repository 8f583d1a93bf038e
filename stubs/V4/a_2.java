// Stand-in for Crashlytics' analytics event receiver (Crashlytics is not on the class path).
package V4;

import android.os.Bundle;

public interface a_2 {
    void b(Bundle params);
}
