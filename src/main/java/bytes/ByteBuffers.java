package bytes;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Byte buffer helpers. */
public final class ByteBuffers {
    private ByteBuffers() {
    }

    /** Writes the buffer's remaining bytes to the file, replacing what it held. */
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        ByteBufferUtil.toFile(buffer, file);
    }
}
