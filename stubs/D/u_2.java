// Stand-in for CameraX's CaptureConfig (CameraX is not on the class path): one capture request's surfaces,
// template and options.
package D;

import java.util.ArrayList;
import java.util.List;

/** A capture request's surfaces (a), options (b) and template (c). */
public final class u_2 {
    public final List<A_2> a;
    public final T_2 b;
    public final int c;

    public u_2(List<A_2> a, T_2 b, int c) {
        this.a = new ArrayList<>(a);
        this.b = b;
        this.c = c;
    }
}
