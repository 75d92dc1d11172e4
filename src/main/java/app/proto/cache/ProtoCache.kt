package app.proto.cache

import app.device.AppEnvironment
import app.net.message.ProtobufMessage
import app.time.minutes
import java.io.File
import java.io.FileOutputStream

object ProtoCache {
    // Made again on each use: Android may delete the app's cache files, this directory among them, at any time.
    private val cacheDirectory: File
        get() = File(AppEnvironment.context.cacheDir.toString() + "/proto/").apply { mkdirs() }

    private fun fileFor(message: ProtobufMessage): File {
        // The key is only message id plus group, so two message classes with equal values share
        // one file.
        return File(cacheDirectory, "${message.messageId}_${message.messageGroup}")
    }

    // Returns the cached message only if its file is younger than ttl and parses without error
    @JvmStatic
    @JvmOverloads
    fun <T: ProtobufMessage> readCached(messageClass: Class<T>, ttl: Long = defaultTtl): T? {
        // The class needs a no-argument constructor; this fresh instance supplies the file name
        // and then receives the parsed data.
        val message = messageClass.newInstance()
        val file = fileFor(message)
        if (!file.exists()) return null
        val modified = file.lastModified()
        // An expired file is left on disk and just reported as a miss.
        if (modified + ttl > System.currentTimeMillis()) {
            val bytes = file.readBytes()
            return try {
                message.parseFrom4(bytes)
                message
            } catch (e: Throwable) {
                null
            }
        }
        return null
    }

    inline fun <reified T: ProtobufMessage> read(ttl: Long = defaultTtl): T? = readCached(T::class.java, ttl)
    inline fun <reified T: ProtobufMessage> delete() = deleteFor(T::class.java)

    fun <T: ProtobufMessage> deleteFor(messageClass: Class<T>) {
        val message = messageClass.newInstance()
        fileFor(message).delete()
    }

    fun save(response: ProtobufMessage, bytes: ByteArray) {
        val file = fileFor(response)
        // Overwriting refreshes lastModified, restarting the ttl.
        FileOutputStream(file).use { it.write(bytes) }
    }

    @JvmStatic
    fun clearAll() {
        cacheDirectory.listFiles()?.forEach { it.delete() }
    }

    /**
     * 10 minutes is 600000 ms.
     */
    val defaultTtl: Long = 10.minutes().milliseconds
}
