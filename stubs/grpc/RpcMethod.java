// Stand-in for gRPC: a method description.
package grpc;

import protolite.ProtoMarshaller;

/** A unary method: its full name and how its request and response are written. */
public final class RpcMethod {
    public final String fullName;
    public final ProtoMarshaller requestMarshaller;
    public final ProtoMarshaller responseMarshaller;

    public RpcMethod(String fullName, ProtoMarshaller requestMarshaller, ProtoMarshaller responseMarshaller) {
        this.fullName = fullName;
        this.requestMarshaller = requestMarshaller;
        this.responseMarshaller = responseMarshaller;
    }

    public static String fullMethodName(String service, String method) {
        return service + "/" + method;
    }
}
