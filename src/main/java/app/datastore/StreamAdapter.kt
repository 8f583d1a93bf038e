/*
 * Adapts one of three byte destinations to the OutputStream API, with the constructor choosing the
 * destination and recording it in mode. Writes go straight to a FileOutputStream, into a
 * ByteBuffer with bounds and capacity checks, or to a ByteSink through the ranged write. Where a
 * mode has no direct path, single-byte and whole-array writes fall back to the base class or to
 * the ranged write.
 */
package app.datastore

import output.ByteSink

import java.io.EOFException
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer

class StreamAdapter : OutputStream {
    val mode: Int // 0=file stream, 1=byte buffer, 2=byte sink
    val target: Any?

    constructor(sink: ByteSink?) {
        mode = 2
        target = sink
    }

    constructor(fileOutputStream: FileOutputStream) {
        mode = 0
        target = fileOutputStream
    }

    constructor(byteBuffer: ByteBuffer?) {
        mode = 1
        target = byteBuffer
    }

    /**
     * In mode 0 closing does nothing, so the wrapped FileOutputStream stays open.
     */
    override fun close() {
        when (mode) {
            0 -> {}
            else -> super.close()
        }
    }

    override fun flush() {
        when (mode) {
            0 -> (target as FileOutputStream).flush()
            else -> super.flush()
        }
    }

    override fun write(b: Int) {
        when (mode) {
            0 -> (target as FileOutputStream).write(b)
            1 -> {
                val bb = target as ByteBuffer
                // A full buffer throws EOFException instead of dropping the byte.
                if (!bb.hasRemaining()) throw EOFException("Output ByteBuffer has no bytes remaining.")
                bb.put(b.toByte())
            }
            else -> write(byteArrayOf(b.toByte()), 0, 1)
        }
    }

    override fun write(buffer: ByteArray) {
        when (mode) {
            0 -> (target as FileOutputStream).write(buffer)
            else -> super.write(buffer)
        }
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        when (mode) {
            0 -> (target as FileOutputStream).write(buffer, offset, length)
            1 -> {
                // The sum checks also catch int overflow, where offset plus length wraps negative.
                if (offset < 0 || offset > buffer.size || length < 0 || offset + length > buffer.size || offset + length < 0) {
                    throw IndexOutOfBoundsException()
                }
                if (length == 0) return
                val bb = target as ByteBuffer
                // The whole range must fit: a 10-byte write into a buffer with 6 bytes left throws
                // before any byte is stored.
                if (bb.remaining() < length) throw EOFException("Output ByteBuffer has insufficient bytes remaining.")
                bb.put(buffer, offset, length)
            }
            else -> (target as ByteSink).writeBytes(offset, length, buffer)
        }
    }
}
