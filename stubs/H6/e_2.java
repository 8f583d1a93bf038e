// Stand-in for Firebase's datatransport schedule callbacks, merged into one class by kind (datatransport is not on the class path).
package H6;

import android.util.Log;

/** A schedule callback; kind 15 (events sent as bytes) logs an event that could not be scheduled. */
public final class e_2 implements K2.ScheduleCallback {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSchedule(Exception error) {
        if (error != null) {
            Log.w("Transport", "Event " + kind + " was not scheduled", error);
        }
    }
}
