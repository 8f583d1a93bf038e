package app.rpc;

/** The headers (metadata) sent with a call. */
public final class Headers {
}
