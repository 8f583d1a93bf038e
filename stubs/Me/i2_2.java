// Stand-in for grpc's StreamListener.MessageProducer as the app's bundled copy of grpc names it.
package Me;

import java.io.InputStream;

/** Hands out the messages that have arrived on a stream. */
public interface i2_2 {
    /** The next message, or null when there is none left for now. */
    InputStream next();
}
