/*
 * Helpers for app state and file output. They check whether the process is in the foreground,
 * check whether the app is exempt from battery optimizations, and open a link with a toast
 * fallback. They also write text into Downloads through MediaStore. saveLogToMediaStore creates a
 * new .txt entry and returns whether writing succeeded. appendLogFile inserts a new entry on each
 * call, returns quietly without storage permission, and puts IO errors into DebugLog.message.
 */
package app.util3

import android.Manifest
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.provider.MediaStore
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.preferences.DebugLog
import pl.lorletix.pelnodex.alert.R
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.Calendar

/**
 * getMyMemoryState fills the info for this process; only IMPORTANCE_FOREGROUND gives true, so
 * visible or background states give false.
 */
fun isAppInForeground(): Boolean {
    val activityManager = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(activityManager)
    return activityManager.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
}

fun calendarNow(): Calendar = Calendar.getInstance()

val lineSeparator: String = System.getProperty("line.separator")

fun Context.isIgnoringBatteryOptimizations(): Boolean {
    // Below API 23 there is nothing to be exempt from, so the answer is true; a missing
    // PowerManager also yields true.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return true
    }

    val pm = this
        .getSystemService(Context.POWER_SERVICE) as PowerManager?
    return pm?.isIgnoringBatteryOptimizations(packageName) ?: true
}

fun Fragment.openLink(link: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(requireContext(),
            requireContext().getString(R.string.no_active_browser_on_device),
            Toast.LENGTH_LONG).show()
    }
}

@RequiresApi(Build.VERSION_CODES.Q)
fun Context.saveLogToMediaStore(displayName:String, content:String): Boolean {
    var success = false
    val path = Environment.DIRECTORY_DOWNLOADS +"/PelnodexAlert"
    val details = MediaStore.Files.getContentUri("external_primary")
    val contentValues=ContentValues().apply {
        put(MediaStore.Files.FileColumns.DISPLAY_NAME, "$displayName.txt")
        put(MediaStore.Files.FileColumns.MIME_TYPE,"application/text")
        put(MediaStore.Files.FileColumns.TITLE, "Log")
        // DATE_ADDED is stored in seconds, hence the division by 1000; DATE_TAKEN below is in
        // milliseconds.
        put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis()/1000)
        put(MediaStore.Files.FileColumns.RELATIVE_PATH,path)
        put(MediaStore.Files.FileColumns.DATE_TAKEN, System.currentTimeMillis())
    }
    try {
        // A null insert result becomes an IOException, so the catch leaves success false.
        val uri=contentResolver.insert(details,contentValues)?: throw IOException("Couldn't create MediaStore entry")
        contentResolver.openOutputStream(uri)?.use{
            it.write(content.toByteArray())
        }
        success = true
    }catch (error : IOException){
        error.printStackTrace()
    }
    return success
}

@Synchronized
fun Context.appendLogFile(filename: String, data: String){
    try{
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED){
            return
        }
        val sBody = data

        val resolver: ContentResolver = contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/my-custom-type")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS+ "/PelnodexAlertLog")
        }
        val extContentUri = MediaStore.Files.getContentUri("external")
        val fileUri = resolver.insert(extContentUri,contentValues)
        val fos = resolver.openOutputStream(fileUri!!)
        val writer = OutputStreamWriter(fos)
        // use closes the writer, which flushes it and closes the underlying stream.
        writer.use { it.append(sBody) }
    }catch (e:IOException) {
        DebugLog.message = e.localizedMessage ?: e.toString()
    }
}
