// Stand-in for CameraX's Quirks container (CameraX is not on the class path): the set of quirks that apply,
// looked up by class.
package D;

import java.util.ArrayList;
import java.util.List;

/** Quirks that apply, by class. */
public final class W_2 {
    private final List<Object> quirks = new ArrayList<>();

    /** The quirk of that class, or null when it does not apply. */
    public Object d(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }

    /** Whether a quirk of that class applies. */
    public boolean c(Class<?> type) {
        return d(type) != null;
    }
}
