/*
 * Receives TravelStatisticsHolder events through an EventReceiver and forwards their statistics to
 * one registered listener. The events arrive on Dispatchers.Default and are re-posted through
 * handler, so onTravelEnded runs on the looper of the thread that created the manager. initialize
 * stores the listener and subscribes. uninitialize drops the subscriptions and any queued posts,
 * so callers pair the two. saveBitmap stands apart: it writes a PNG under external storage and
 * returns the file, or null.
 */
package app.prirenor

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import app.drive.stats.TravelStatisticsHolder
import app.events2.EventReceiver
import app.travel.util.StoragePaths
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class PrireNorManager :
    PrireNorContract.Interactor {

    /**
     * Set by initialize and not cleared by uninitialize.
     */
    private var listener: PrireNorContract.Listener? = null

    /**
     * Created on first access, which is the first call to initialize or uninitialize.
     */
    private val interactorLazy by lazy {
        EventReceiver(this)
    }

    private val interactor
        get() = interactorLazy

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the manager must
     * be created on a thread that has one.
     */
    private val handler = Handler()


    fun postTravelEvent(event: TravelStatisticsHolder) {
        // Moves from the background dispatcher to the handler's thread. The listener is read when
        // the post runs, not when the event arrives.
        handler.post {
            listener?.onTravelEnded(event.travelStatistics)
        }

    }

    override fun initialize(prireNorListener: PrireNorContract.Listener) {
        listener = prireNorListener
        interactor.withDispatcher(Dispatchers.Default).subscribeSuspendTo(TravelStatisticsHolder::class.java, false) {
            postTravelEvent(it)
        }

    }

    override fun uninitialize() {
        interactor.unsubscribeAll()
        // Passing null clears every pending callback, so events queued before this call are never
        // delivered.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns null when building the paths or writing the image throws IOException.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap) : File? {
        val root: String
        val fileName: String
        val storageDir: File
        val imageFile: File
        try {
            // An IOException here, or during writing, ends in null instead of a thrown exception.
            root = Environment.getExternalStorageDirectory().toString() + "/exampleapp_images/"
            // The name carries the current milliseconds, so two saves in the same millisecond
            // share a name.
            fileName = "$root${StoragePaths.resolvePath(context, "exampleapp_prirenor_${System.currentTimeMillis()}_.png")}"
            storageDir = File("$root${StoragePaths.getSdPath(context)}/")
            imageFile = File(fileName)
            storageDir.mkdirs()
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            return null
        }
        try {
            // use closes the stream even when compress or flush throws.
            FileOutputStream(imageFile).use { fOut ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                fOut.flush()
                fOut.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return imageFile
    }
}
