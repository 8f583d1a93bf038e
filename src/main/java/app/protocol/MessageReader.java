/*
 * Decodes the protobuf wire format from a stream or a byte array. readBody checks that field 1
 * comes first, has the registry make the message for that id, and hands the reader to the
 * message's mergeFrom. Its loop then calls readTag, the typed reads and skipField until an
 * end-group tag or the end of input, and nested groups recurse through readMessage.
 */
package app.protocol;

import app.ui.panel.ExpandablePanel;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads messages in the protobuf wire format, the counterpart of MultiRoleWrapper's writer. Bytes that
 * end early or don't decode fail with an UncheckedIOException around the cause.
 */
public final class MessageReader {
    /**
     * The low three bits of each tag give one of these wire types and the rest is the field
     * number; for example, tag 43 is field 5 with START_GROUP (5 << 3 | 3).
     */
    public static final int VARINT = 0;
    public static final int FIXED64 = 1;
    public static final int LENGTH_DELIMITED = 2;
    public static final int START_GROUP = 3;
    public static final int END_GROUP = 4;
    public static final int FIXED32 = 5;

    private final InputStream in;

    public MessageReader(InputStream in) {
        this.in = in;
    }

    public MessageReader(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    /** Reads a whole top-level message: its id, then its fields up to the end of the input. */
    public Message2 decode(ExpandablePanel registry) {
        return readBody(registry);
    }

    /** Reads a nested message: the group's id field, then its fields up to the end-group tag. */
    public Message2 readMessage(ExpandablePanel registry) {
        // Same path as decode: MessageSupport.decode stops at either an end-group tag or the end
        // of input, so one body serves both a nested group and a top-level message.
        return readBody(registry);
    }

    private Message2 readBody(ExpandablePanel registry) {
        int tag = readTag();
        try {
            // Tag 8 is field 1 with wire type VARINT; any other first tag means the bytes do not
            // start with a message id.
            if (tag != (1 << 3 | VARINT)) {
                throw new MessageException("A message must begin with its id in field 1, got tag " + tag);
            }
            Message2 message = registry.create(readInt());
            message.mergeFrom(this, registry);
            return message;
        } catch (IOException e) {
            // Checked failures from mergeFrom, including the MessageException above, leave wrapped
            // in UncheckedIOException.
            throw new UncheckedIOException(e);
        }
    }

    /** The next field's tag, or 0 at the end of the input. */
    public int readTag() {
        int first = read();
        if (first < 0) {
            // No valid tag is 0, since field numbers start at 1, so 0 marks the end of input for
            // the decode and skip loops.
            return 0;
        }
        return (int) readVarint(first);
    }

    public int readInt() {
        return (int) readVarint(next());
    }

    public long readLong() {
        return readVarint(next());
    }

    public boolean readBoolean() {
        return readVarint(next()) != 0;
    }

    public double readDouble() {
        long bits = 0;
        for (int i = 0; i < 8; i++) {
            // The eight bytes are assembled little-endian, so the first byte read is the lowest.
            bits |= (long) next() << (8 * i);
        }
        return Double.longBitsToDouble(bits);
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public byte[] readBytes() {
        int length = readInt();
        // readInt truncates the varint to int, so a length of 2^31 or more can come out negative;
        // it is refused here before the array is allocated.
        if (length < 0) {
            throw fail(new MessageException("Negative length " + length));
        }
        byte[] bytes = new byte[length];
        // InputStream.read may return fewer bytes than asked, so the loop keeps reading until the
        // whole length is filled or the stream ends.
        for (int read = 0; read < length; ) {
            int n;
            try {
                n = in.read(bytes, read, length - read);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (n < 0) {
                throw fail(new EOFException("Input ends inside a field"));
            }
            read += n;
        }
        return bytes;
    }

    /** Skips the value of a field the message doesn't know; a group is skipped whole. */
    public void skipField(int tag) {
        switch (tag & 7) {
            case VARINT:
                readLong();
                break;
            case FIXED64:
                skip(8);
                break;
            case LENGTH_DELIMITED:
                skip(readInt());
                break;
            case START_GROUP:
                // Nested fields are skipped recursively until the matching end-group tag, which
                // readTag consumes.
                for (int inner = readTag(); (inner & 7) != END_GROUP; inner = readTag()) {
                    if (inner == 0) {
                        throw fail(new EOFException("Input ends inside a group"));
                    }
                    skipField(inner);
                }
                break;
            case FIXED32:
                skip(4);
                break;
            default:
                throw fail(new MessageException("Unknown wire type in tag " + tag));
        }
    }

    private void skip(int count) {
        for (int i = 0; i < count; i++) {
            next();
        }
    }

    private int next() {
        int b = read();
        if (b < 0) {
            throw fail(new EOFException("Input ends inside a field"));
        }
        return b;
    }

    private int read() {
        try {
            return in.read();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static UncheckedIOException fail(IOException cause) {
        return new UncheckedIOException(cause.getMessage(), cause);
    }

    private long readVarint(int first) {
        long value = first & 0x7f;
        for (int shift = 7, b = first; (b & 0x80) != 0; shift += 7) {
            // A 64-bit value needs at most ten bytes. If the tenth byte still has its continuation
            // bit set, shift reaches 70 and reading fails.
            if (shift > 63) {
                throw fail(new MessageException("Varint too long"));
            }
            b = next();
            // Example: bytes 0xAC 0x02 give 0x2C, plus 0x02 << 7 = 256, so 300.
            value |= (long) (b & 0x7f) << shift;
        }
        return value;
    }
}
