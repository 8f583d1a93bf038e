// Stand-in for gRPC: protobuf-lite marshalling setup.
package protolite;

/** Shared marshalling state. */
public final class ProtoMarshallers {
    /** The extension registry messages are read with. */
    public static final Object registry = new Object();

    private ProtoMarshallers() {
    }
}
