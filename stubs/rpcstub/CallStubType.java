// Stand-in for gRPC: how a stub waits for its calls.
package rpcstub;

/** The kind of stub making a call. */
public enum CallStubType {
    BLOCKING,
    ASYNC,
    FUTURE
}
