// Stand-in for CameraX's CaptureConfig.Builder (CameraX is not on the class path).
package D;

import java.util.ArrayList;
import java.util.List;

/** Builds a u_2: surfaces (a), template (c) and options added with c(...). */
public final class t_2 {
    public final List<A_2> a = new ArrayList<>();
    public int c;
    private final Q_2 options = Q_2.b();

    /** Adds the options of config (a T_2, or a v.a_2 wrapping one); later values replace earlier ones. */
    public void c(Object config) {
        T_2 bundle = config instanceof v.a_2 ? ((v.a_2) config).config : (T_2) config;
        if (bundle != null) {
            for (java.util.Map.Entry<Object, Object> e : bundle.options().entrySet()) {
                options.j(e.getKey(), e.getValue());
            }
        }
    }

    /** The capture config built so far. */
    public u_2 d() {
        return new u_2(a, T_2.a(options), c);
    }
}
