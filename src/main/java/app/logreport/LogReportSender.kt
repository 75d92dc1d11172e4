/*
 * Builds an encrypted zip of the app's logs and user-chosen images when onFilesSelected is called
 * with a key and image URIs. Each log is copied into an encoded sibling file with one token per
 * line, and each image URI is copied into the app's private files. Copies that fail come back as
 * null and are dropped. The remaining files go to ZipTask with AES parameters keyed by the key,
 * and ZipTask reports back through this object's ZipListener methods.
 */
package app.logreport

import android.content.Context
import android.net.Uri
import android.os.Build
import app.config.build.UserAccountStore
import app.crashlog.crypto.LogFileManager
import app.device.AppEnvironment
import app.log2.CrashReporter
import x.c.e.b0.logs.CompositeLogProvider
import app.release.AppVersion
import app.zip.ZipListener
import app.zip.ZipTask
import net.lingala.zip4j.model.ZipParameters
import pl.lorletix.libraries.utils.kotlin.containsAny
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

/**
 * Collects the app's log files and the images selected by the user and packs them
 * into a password-protected report archive.
 */
class LogReportSender(private val context: Context, private val callback: MediaListener.StatusCallback) : MediaListener, ZipListener.ZipProgressListener {

    private val logFilesProvider = CompositeLogProvider(context)
    /**
     * Constructed with this object as its listener, so zip progress and results arrive in the
     * overrides below.
     */
    private val uploader = ZipTask(this)

    private fun zipReport(key: String, listToZip: List<File>) {
        uploader.setParameters(createZipParameters(key))
        // The archive name is built from the platform flag, app version, Android release and SDK
        // level, and the user's nick and user id. The archive is written directly into filesDir.
        val zipFileName = "[${if (AppEnvironment.isHuawei) "Huawei" else "Android"}][Pelnodex][${AppVersion.versionName}][Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})][${UserAccountStore.getNick()}][${UserAccountStore.getUserId()}].report"
        val destinationFile = context.filesDir.path + "/$zipFileName"
        uploader.zipFiles(destinationFile, listToZip as ArrayList<File>)
    }

    /**
     * Compresses with deflate (ZIP method 8) at level 5 and encrypts every entry under the given
     * password.
     */
    private fun createZipParameters(password: String) = ZipParameters().apply {
        setCompressionMethod(8)
        setCompressionLevel(5)
        setEncryptFiles(true)
        setEncryptionMethod(99)
        setAesKeyStrength(3)
        setPassword(password)
    }

    /**
     * Copies the log file into a new "log_" prefixed file, writing each space-separated token
     * of the original encoded on its own line.
     */
    private fun copyLogFile(file: File?): File? {
        if (file == null) return null
        // replace removes every occurrence of the name from the absolute path, so
        // "/files/logs/app.log" becomes "/files/logs/" + "log_app.log".
        val path: String = file.absolutePath.replace(file.name, "") + "log_" + file.name
        val innerFile = File(path)
        try {
            innerFile.createNewFile()

            val orginalFile = BufferedReader(InputStreamReader(FileInputStream(file)))
            val outputFile = BufferedWriter(OutputStreamWriter(FileOutputStream(innerFile)))

            var text = StringBuilder()
            do {
                val currentLine = orginalFile.readLine()
                // Lines are joined with no separator. For lines "a b" and "c d" the text is "a bc
                // d", and the split gives "a", "bc" and "d".
                if (currentLine != null) text = text.append(currentLine)
            } while (currentLine != null)

            val array = text.toString().split(" ")
            array.let {
                for (line in it) {
                    val encodedLine = LogFileManager.encryption.encryptOrEmpty(line)
                    outputFile.append("$encodedLine")
                    outputFile.newLine()
                }
            }
            outputFile.flush()
            orginalFile.close()
            outputFile.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The copy is returned even when an exception was caught, so a partial or empty file can
        // still be zipped.
        return innerFile
    }

    private fun saveImageToFiles(imageUri: Uri): File? = runCatching {
        // Uses the last non-blank path segment as the file name. A URI whose path is null or has
        // no segments throws here and ends in onFailure, which returns null.
        val lastSegment = imageUri.path!!.run {
            split("/").filter { it.isNotBlank() }.last()
        }

        // Example: "/external/images/media/42" becomes "42.png", while "photo.jpg" is kept as it
        // is.
        val imageName = if (lastSegment.containsAny(".jpg", ".png", ".jpeg"))
            lastSegment
        else
            "$lastSegment.png"

        val inputStream = context.contentResolver.openInputStream(imageUri)
        // MODE_PRIVATE overwrites any earlier file with the same name. If the resolver returns no
        // stream, an empty file is still created and returned.
        val fileOutputStream = context.openFileOutput(imageName, Context.MODE_PRIVATE)
        inputStream?.copyTo(fileOutputStream)
        inputStream?.close()
        fileOutputStream.close()

        context.getFileStreamPath(imageName)
    }.onFailure { CrashReporter.logException(Exception("Coś zjebało sie z uri: $imageUri", it)) }.getOrNull()

    override fun onProgress(progress: Long, total: Long) {
    }

    override fun onZipFailed(path: String) {
        val file = File(path)
        if (file.exists()) file.delete()
        callback.onCompleted()
    }

    override fun onZipSucceeded(path: String) {
        callback.onFailed(path)
    }

    override fun onFilesSelected(key: String, images: List<Uri>) {
        val logs = ArrayList<File?>()
        // For each log file create an encoded copy and use it in the zip archive.
        logFilesProvider.listLogUris().forEach { uri -> logs.add(copyLogFile(File(uri.path!!))) }

        val attatchedImages = ArrayList<File?>()
        images.forEach { image ->
            attatchedImages.add(saveImageToFiles(image))
        }

        // Null entries from failed copies are removed here, so the archive holds only files that
        // were actually produced.
        val finishedFilesList = (logs + attatchedImages).filterNotNull()
        zipReport(key, finishedFilesList)
    }
}
