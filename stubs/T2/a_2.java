// Stand-in for Firebase datatransport's time module providers (datatransport is not on the class path): the wall clock and the uptime clock.
package T2;

import android.os.SystemClock;

/** Provides a clock: kind 0 reads the wall time, kind 1 the time since boot. */
public final class a_2 implements E6.e_2 {
    /** The wall clock. */
    public static final E6.e_2 a = new a_2(0);
    /** The uptime clock. */
    public static final E6.e_2 b = new a_2(1);

    public final int kind;

    private a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (this.kind == 0) {
            return (b_2) System::currentTimeMillis;
        }
        return (b_2) SystemClock::elapsedRealtime;
    }
}
