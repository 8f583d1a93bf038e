// Stand-in for gRPC: writes protobuf-lite messages.
package protolite;

/** Writes and reads messages of the prototype's type. */
public final class ProtoMarshaller {
    public final Object prototype;

    public ProtoMarshaller(Object prototype) {
        this.prototype = prototype;
    }
}
