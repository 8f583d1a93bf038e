// Stand-in for the Facebook SDK's restrictive data rules: the parameters loaded from its settings.
package app.restriction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One restricted event parameter: its name, its replacement value and the keys it applies to. */
public final class RestrictiveParam {
    private static final List<RestrictiveParam> ALL = Collections.synchronizedList(new ArrayList<>());

    public final String name;
    public final String value;
    public final List<String> keys;

    public RestrictiveParam(String name, String value, List<String> keys) {
        this.name = name;
        this.value = value;
        this.keys = keys;
    }

    /** Every parameter loaded so far (shared, modifiable). */
    public static List<RestrictiveParam> all() {
        return ALL;
    }
}
