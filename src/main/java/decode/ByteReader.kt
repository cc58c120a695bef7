package decode

/**
 * Reads an image header byte by byte, big-endian, from whatever source its owner wraps (a stream or a buffer);
 * the end of the source is an [EndOfStreamException].
 */
interface ByteReader {
    fun readUInt16(): Int

    fun readUInt8(): Short

    /** Reads up to [count] bytes into [buffer]; returns how many were read. */
    fun read(buffer: ByteArray, count: Int): Int

    /** Skips up to [count] bytes; returns how many were skipped. */
    fun skip(count: Long): Long
}
