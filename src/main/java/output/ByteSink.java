package output;

/** A target that takes bytes written in ranges. */
public interface ByteSink {
    /** Writes length bytes of buffer, starting at offset. */
    void writeBytes(int offset, int length, byte[] buffer);
}
