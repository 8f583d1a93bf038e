package app.bytes;

import java.io.ByteArrayOutputStream;
import java.util.function.Function;

/**
 * Byte transforms, by kind. Kind 12 frames the bytes: their length as an unsigned varint, then
 * the bytes themselves, so framed parts can be joined and still told apart.
 */
public final class ByteCodec implements Function<byte[], byte[]> {
    public final int kind;

    public ByteCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public byte[] apply(byte[] bytes) {
        switch (kind) {
            case 12: {
                ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length + 5);
                int length = bytes.length;
                while ((length & ~0x7F) != 0) {
                    out.write((length & 0x7F) | 0x80);
                    length >>>= 7;
                }
                out.write(length);
                out.write(bytes, 0, bytes.length);
                return out.toByteArray();
            }
            default:
                throw new IllegalStateException("Unknown ByteCodec kind " + kind);
        }
    }
}
