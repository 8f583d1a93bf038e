// Stand-in for Firebase datatransport's TransportRuntime (datatransport is not on the class path).
package K2;

/** The transport runtime, built from its two clocks, scheduler, uploader and work initializer. */
public final class s_2 {
    public final T2.b_2 wallClock;
    public final T2.b_2 uptimeClock;
    public final P2.b_2 scheduler;
    public final Q2.k_2 uploader;
    public final Q2.m_2 workInitializer;

    public s_2(T2.b_2 wallClock, T2.b_2 uptimeClock, P2.b_2 scheduler, Q2.k_2 uploader, Q2.m_2 workInitializer) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.workInitializer = workInitializer;
    }
}
