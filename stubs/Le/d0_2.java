// Stand-in for grpc's MethodDescriptor.MethodType as the app's bundled copy of grpc names it.
package Le;

/** How many messages each side of a call sends. */
public enum d0_2 {
    UNARY,
    CLIENT_STREAMING,
    SERVER_STREAMING,
    BIDI_STREAMING
}
