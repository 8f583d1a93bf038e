// Stand-in for grpc's ClientStreamListener as the app's bundled copy of grpc names it.
package Me;

import Le.b0_2;
import Le.n0_2;

/** Receives the events of a call's stream. */
public interface x_2 {
    /** Messages have arrived. */
    void b(i2_2 producer);

    /** The stream closed. */
    void d(n0_2 status, w_2 progress, b0_2 trailers);

    /** The stream is ready for more messages. */
    void i();

    /** The headers have arrived. */
    void m(b0_2 headers);
}
