// Stand-in for grpc's Status.Code as the app's bundled copy of grpc names it.
package Le;

/** Why a call ended. */
public enum l0 {
    CANCELLED,
    DEADLINE_EXCEEDED
}
