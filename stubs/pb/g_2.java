// Stand-in for the Facebook SDK (the SDK is not available here): app events' session info.
package pb;

import java.util.UUID;

/** A session: start and end time, interruptions (a), last event time (e), id (d), source app (f). */
public final class g_2 {
    public final long startTime;
    public final long endTime;
    public int a;
    public Long e;
    public UUID d;
    public W2.a_2 f;

    public g_2(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.d = UUID.randomUUID();
    }
}
