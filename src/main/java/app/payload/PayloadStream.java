package app.payload;

import java.io.InputStream;

/** The serialized bytes of one message, read as a stream. */
public abstract class PayloadStream extends InputStream {
}
