package archive;

import java.io.IOException;
import java.util.zip.CRC32;

/**
 * Reads an archive entry through a buffer, keeping a CRC of every byte read: buffer holds bytes
 * from position up to limit, the rest comes from source.
 */
public class ChecksummedStream {
    public final byte[] buffer;
    public int position;
    public int limit;
    public final CRC32 crc = new CRC32();
    public long bytesRead;
    public final Source source;

    public ChecksummedStream(byte[] buffer, Source source) {
        this.buffer = buffer;
        this.source = source;
    }

    /** Where the bytes after the buffer come from. */
    public interface Source {
        /** The next byte, 0..255. */
        int readByte() throws IOException;

        /** Reads length bytes into target from offset. */
        void readFully(int offset, int length, byte[] target) throws IOException;

        /** Bytes still to read. */
        int getRemaining();
    }
}
