// Stand-in for grpc's LoadBalancer as the app's bundled copy of grpc names it: the subchannel option keys it defines.
package Le;

/** Subchannel option keys of the load balancer. */
public final class N_2 {
    /** The option that carries the listener of the subchannel's health. */
    public static final I_2 c = new I_2("health-consumer-listener");

    private N_2() {
    }
}
