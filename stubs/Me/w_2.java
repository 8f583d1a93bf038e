// Stand-in for grpc's ClientStreamListener.RpcProgress as the app's bundled copy of grpc names it.
package Me;

/** How far a call got before it closed. */
public enum w_2 {
    PROCESSED,
    REFUSED,
    DROPPED,
    MISCARRIED
}
