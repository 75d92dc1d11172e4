/*
 * Builds File handles for advert files kept in a fixed subdirectory of the app's internal files
 * directory.
 */
package app.galvelia

import android.content.Context
import java.io.File

object AdvertFileLocator {

    private const val directoryName = "start-advert-app"

    private fun getBaseDirectory(context: Context): String = context.filesDir.path + "/$directoryName"

    fun getAdvertDirectory(context: Context) = File(getBaseDirectory(context))

    /**
     * Only builds a File object; neither the directory nor the file is created here.
     */
    fun getFile(context: Context, fileName: String) = File(getAdvertDirectory(context), fileName)
}
