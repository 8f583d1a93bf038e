/*
 * Serves a media player's random-access reads from an in-memory ByteBuffer, bounded by the
 * buffer's limit rather than its capacity.
 */
package app.video;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/** A media source read from a byte buffer in memory. */
public final class ByteBufferDataSource extends MediaDataSource {
    private final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        // A duplicate has its own position, so the shared buffer's position stays unchanged
        // between reads.
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        // With limit 100, position 90 and size 32, only 10 bytes are copied and 10 is returned.
        int n = Math.min(size, view.remaining());
        view.get(out, offset, n);
        return n;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
