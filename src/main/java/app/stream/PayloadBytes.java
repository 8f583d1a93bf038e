package app.stream;

import java.io.IOException;
import java.io.InputStream;

/** Reads message payloads into byte arrays. */
public final class PayloadBytes {
    private PayloadBytes() {
    }

    /** All bytes left in the stream. */
    public static byte[] toByteArray(InputStream stream) throws IOException {
        return stream.readAllBytes();
    }
}
