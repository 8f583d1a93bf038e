// Stand-in for grpc's Attributes as the app's bundled copy of grpc names it.
package Le;

import java.util.Collections;
import java.util.Map;

/** Named values attached to a subchannel's addresses. */
public final class b_2 {
    /** No attributes. */
    public static final b_2 b = new b_2(Collections.emptyMap());

    public final Map<Object, Object> values;

    public b_2(Map<Object, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return this.values.toString();
    }
}
