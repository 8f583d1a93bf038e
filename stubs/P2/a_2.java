// Stand-in for Firebase datatransport's DefaultScheduler (datatransport is not on the class path).
package P2;

import java.util.concurrent.Executor;

/** The scheduler built from the runtime's executor, backends, work scheduler, event store and store guard. */
public final class a_2 implements b_2 {
    public final Executor executor;
    public final L2.e_2 backendRegistry;
    public final Q2.c_2 workScheduler;
    public final R2.d_2 eventStore;
    public final S2.c_2 guard;

    public a_2(Executor executor, L2.e_2 backendRegistry, Q2.c_2 workScheduler, R2.d_2 eventStore, S2.c_2 guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
