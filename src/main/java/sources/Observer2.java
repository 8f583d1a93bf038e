package sources;

import android.view.View;

/** Closes a drawer view when it is open; true when it did. */
public interface Observer2 {
    boolean closeIfOpen(View view);
}
