// Stand-in for PerfMark's Tag as the app's bundled copy of grpc names it: the trace tag of one call.
package Ze;

/** The trace tag of one call. */
public final class c_2 {
}
