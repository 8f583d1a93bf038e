/*
 * Lets gRPC read from an okio Buffer: each read consumes bytes from source, and readableBytes
 * reports what is left.
 */
package io.source

import io.grpc.internal.AbstractReadableBuffer
import app.dispatch.CacheHelpers
import okio.Buffer
import java.io.EOFException
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

class BufferSourceAdapter(
    val source: Buffer
) : AbstractReadableBuffer() {

    override fun readableBytes(): Int {
        return source.size.toInt()
    }

    override fun skipBytes(length: Int) {
        // Running past the end surfaces as IndexOutOfBoundsException, matching the other reads.
        try {
            source.skip(length.toLong())
        } catch (eofe: EOFException) {
            // As an example, skipping 5 bytes when only 3 remain throws here.
            throw IndexOutOfBoundsException(eofe.message)
        }
    }

    override fun close() {
        // Any unread bytes are discarded.
        source.clear()
    }

    override fun readBytes(length: Int): AbstractReadableBuffer {
        val buffer = Buffer()
        // The bytes move out of source into the new buffer, so source shrinks by length.
        buffer.write(source, length.toLong())
        return BufferSourceAdapter(buffer)
    }

    override fun readBytes(bs: ByteArray, offset: Int, byteCount: Int) {
        var off = offset
        var bc = byteCount
        // A single read can return fewer bytes than asked. For example, with 10 wanted and 6 read,
        // the next pass asks for 4 at offset + 6.
        while (bc > 0) {
            val read = source.read(bs, off, bc)
            if (read == -1) {
                // A result of -1 means the buffer is empty; the message reports how many bytes
                // were still owed.
                throw IndexOutOfBoundsException(
                    CacheHelpers.joinIntAndStrings(bc, "EOF trying to read ", " bytes")
                )
            }
            bc -= read
            off += read
        }
    }

    /**
     * Moves length bytes out of the buffer into stream, releasing its segments as they empty;
     * asking for more than is buffered throws ArrayIndexOutOfBoundsException before any write.
     */
    @Throws(IOException::class)
    override fun readBytes(stream: OutputStream, length: Int) {
        source.writeTo(stream, length.toLong())
    }

    override fun readBytes(buffer: ByteBuffer) {
        throw UnsupportedOperationException()
    }

    override fun readUnsignedByte(): Int {
        return try {
            val nextByte = source.readByte().toInt()
            // The mask turns a signed byte into 0 to 255, so -1 becomes 255.
            nextByte and 0xFF
        } catch (eofe: EOFException) {
            throw IndexOutOfBoundsException(eofe.message)
        }
    }
}
