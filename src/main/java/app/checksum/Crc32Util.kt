/*
 * Computes CRC32 checksums with one shared checksum object that is reset before each array is
 * read.
 */
package app.checksum

import java.util.zip.CRC32

/**
 * Calculates CRC32 checksums.
 */
object Crc32Util {
    private val crc32: CRC32 = CRC32()

    @JvmStatic
    fun computeCrc(bytes: ByteArray?): Long {
        if (bytes == null) {
            // Null input yields 0, the same value an empty array produces.
            return 0L
        }

        crc32.reset()
        crc32.update(bytes)
        return crc32.value
    }
}
