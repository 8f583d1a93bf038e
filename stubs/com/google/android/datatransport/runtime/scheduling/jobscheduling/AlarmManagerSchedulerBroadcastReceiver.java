// Stand-in for Firebase datatransport's alarm scheduler receiver (datatransport-runtime is not on the class path); a startup task reads a to load it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Receives the transport's scheduled alarms; nothing is scheduled here. */
public final class AlarmManagerSchedulerBroadcastReceiver {
    public static final Object a = new Object();

    private AlarmManagerSchedulerBroadcastReceiver() {
    }
}
