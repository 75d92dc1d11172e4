package app.config.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.view.View
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import pl.lorletix.libraries.utils.kotlin.getUriForFile

class ShareUtils {

    companion object {

        /**
         * Opens default share view with text
         *
         * @param context Context
         * @param title subject of the shared text
         * @param description title of share view
         * @param text whaat should be share
         */
        @JvmStatic
        fun shareText(context: Context, title: String, description: String, text: String) {
            // title goes into EXTRA_SUBJECT. description only titles the chooser.
            val shareIntent = createShareTextIntent(title, text)
            context.startActivity(Intent.createChooser(shareIntent, description))
        }

        /**
         * Opens a chooser to share a url as text
         */
        fun shareUrl(context: Context, strUrl: String, description: String?) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, strUrl)
            shareIntent.putExtra(Intent.EXTRA_TITLE, "")
            // The flags are set on the chooser intent, not on shareIntent. The leading 0 adds
            // nothing.
            context.startActivity(
                    Intent.createChooser(shareIntent, description)
                            .addFlags(0 or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }

        /**
         * Return a Intent for share text
         *
         * @param title subject of the shared text
         * @param text whaat should be share
         */
        @JvmStatic
        fun createShareTextIntent(title: String, text: String): Intent {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            return shareIntent
        }

        /**
         * Opens default share view with view photo as image in png format.
         *
         * @param activity to open share view
         * @param name name of a file thads would be created to save image
         * @param view view, that would be saved as image to a file
         * @param sdpath directory of the created file
         */
        @JvmStatic
        fun shareViewAsImage(activity: Activity, name: String, view: View, sdpath: String) {
            // The bitmap takes the view's current size. If the view has not been laid out, width
            // or height is 0 and createBitmap throws IllegalArgumentException.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            // Nothing is shared if saveBitmapToFile returns null.
            val tmpFile = saveBitmapToFile(name, bitmap, sdpath) ?: return

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, tmpFile.getUriForFile(activity))
            activity.startActivities(arrayOf(Intent.createChooser(intent, "Share with")))
        }

        /**
         * Save bitmap to a file in devide's filesystem
         *
         * @param name name of a file thads would be created to save image
         * @param bitmap photo, that would be saved as image to a file
         * @param path directory of the created file
         */
        @JvmStatic
        fun saveBitmapToFile(name: String, bitmap: Bitmap, path: String): File? {
            // Files go under pelnodex_images on external storage, then path. For example, path
            // "shots" and name "map" give .../pelnodex_images/shots/map<millis>_.png.
            val PATH = Environment.getExternalStorageDirectory().toString() + "/pelnodex_images/"
            var imageFile: File
            try {
                // The millis suffix gives different file names to calls made in different
                // milliseconds.
                val fileName = String.format(Locale.getDefault(), "%s/%s", path, name + System.currentTimeMillis() + "_.png")
                val finalPath = PATH + fileName
                val mkdir = File(PATH + path + "/")
                imageFile = File(finalPath)
                // The result of mkdirs is not checked. If the directory is missing, opening the
                // stream below throws.
                mkdir.mkdirs()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return null
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }

            // A failed write is logged and null is returned, so a non-null result means the
            // stream was written without an exception.
            try {
                // use closes the stream even if compress throws. PNG is lossless, so the quality
                // value 100 has no effect.
                FileOutputStream(imageFile).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                    fos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }

            return imageFile
        }

        fun shareImageFile(context: Context, text: String, name: String, bitmap: Bitmap, sdpath: String) {
            // Nothing is shared if saveBitmapToFile returns null, as in shareViewAsImage.
            val imageFile = saveBitmapToFile(name, bitmap, sdpath) ?: return

            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, imageFile.getUriForFile(context))
            intent.type = "image/*"
            context.startActivity(Intent.createChooser(intent, text))
        }

        /**
         * Has no effect.
         */
        fun ignoreUrl(url: String) {}

        fun shareUri(context: Context, text: String, uri: Uri) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            shareIntent.type = "image/*"
            context.startActivity(Intent.createChooser(shareIntent, text))
        }
    }
}
