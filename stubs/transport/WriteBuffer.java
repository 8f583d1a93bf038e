// Stand-in for grpc-okhttp's OkHttpWritableBuffer (package-private in grpc-okhttp, which is not on the class path).
package transport;

import io.grpc.internal.WritableBuffer;
import okio.Buffer;

/** A gRPC write buffer over an okio buffer, taking at most capacity bytes. */
public final class WriteBuffer implements WritableBuffer {
    private final Buffer buffer;
    private int writableBytes;
    private int readableBytes;

    public WriteBuffer(Buffer buffer, int capacity) {
        this.buffer = buffer;
        this.writableBytes = capacity;
    }

    @Override
    public void write(byte[] src, int srcIndex, int length) {
        buffer.write(src, srcIndex, length);
        writableBytes -= length;
        readableBytes += length;
    }

    @Override
    public void write(byte b) {
        buffer.writeByte(b);
        writableBytes -= 1;
        readableBytes += 1;
    }

    @Override
    public int writableBytes() {
        return writableBytes;
    }

    @Override
    public int readableBytes() {
        return readableBytes;
    }

    @Override
    public void release() {
    }

    public Buffer buffer() {
        return buffer;
    }
}
