// Stand-in for grpc's Metadata as the app's bundled copy of grpc names it: the headers or trailers of a call.
package Le;

/** The headers or trailers of a call. */
public final class b0_2 {
}
