// Stand-in for grpc's LoadBalancer.CreateSubchannelArgs.Key as the app's bundled copy of grpc names it.
package Le;

/** The key of one custom option of a subchannel; keys are compared by identity. */
public final class I_2 {
    public final String name;

    public I_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
