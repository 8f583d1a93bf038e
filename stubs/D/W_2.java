// Stand-in for CameraX's Quirks container (CameraX is not on the class path): the set of quirks that apply,
// looked up by class.
package D;

import java.util.ArrayList;
import java.util.List;

/** Quirks that apply, by class. */
public final class W_2 {
    private final List<Object> quirks = new ArrayList<>();
    /** 0 for the quirks container; 1 when the app's bundled grpc uses it as a timeout-insight builder. */
    public final int kind;

    public W_2() {
        this(0);
    }

    public W_2(int kind) {
        this.kind = kind;
    }

    /** As an insight builder, the text of what was noted. */
    @Override
    public String toString() {
        return this.kind == 1 ? this.quirks.toString() : super.toString();
    }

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
