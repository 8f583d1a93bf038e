package io.source

import Me.c_2
import app.dispatch.CacheHelpers
import pg.b_2
import pg.i
import pg.x_2
import java.io.EOFException
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import kotlin.math.min

class BufferSourceAdapter(
    val source: i
) : c_2() {

    override fun G(): Int {
        return source.b.toInt()
    }

    override fun P(length: Int) {
        // Running past the end surfaces as IndexOutOfBoundsException, matching j and z.
        try {
            source.skip(length.toLong())
        } catch (eofe: EOFException) {
            throw IndexOutOfBoundsException(eofe.message)
        }
    }

    override fun close() {
        source.c()
    }

    override fun g(length: Int): c_2 {
        val buffer = i()
        buffer.O(source, length.toLong())
        return BufferSourceAdapter(buffer)
    }

    /**
     * Loops until byteCount bytes arrive; a short read of 6 out of 10 goes round again for 4. A -1
     * before that throws.
     */
    override fun j(offset: Int, byteCount: Int, bs: ByteArray) {
        var off = offset
        var bc = byteCount
        while (bc > 0) {
            val read = source.read(bs, off, bc)
            if (read == -1) {
                throw IndexOutOfBoundsException(
                    CacheHelpers.joinIntAndStrings(bc, "EOF trying to read ", " bytes")
                )
            }
            bc -= read
            off += read
        }
    }

    @Throws(IOException::class)
    override fun l(stream: OutputStream, length: Int) {
        val self = source
        var rl = length.toLong()
        b_2.f(self.b, 0L, rl)
        var h = self.a
        // Copies segment by segment, releasing every segment that has been fully written out.
        while (rl > 0L) {
            val segment = h!!
            // Bounded by both the bytes still wanted and the segment's unread span c - b; with rl
            // 10 and a 4-byte span, 4 are copied.
            val toCopy = min(rl, (segment.c - segment.b).toLong()).toInt()
            stream.write(segment.a, segment.b, toCopy)
            segment.b += toCopy
            self.b -= toCopy.toLong()
            rl -= toCopy.toLong()
            if (segment.b == segment.c) {
                h = segment.a()
                self.a = h
                x_2.a(segment)
            }
        }
    }

    override fun u(buffer: ByteBuffer) {
        throw UnsupportedOperationException()
    }

    override fun z(): Int {
        return try {
            val nextByte = source.readByte().toInt()
            // Masking keeps the result in 0..255, so byte 0xFF returns 255 and not -1.
            nextByte and 0xFF
        } catch (eofe: EOFException) {
            throw IndexOutOfBoundsException(eofe.message)
        }
    }
}
