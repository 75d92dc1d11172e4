/*
 * Turns an image URI into an uploaded picture. The bitmap is loaded through ImageLoader, shrunk so
 * its longer side is at most 1920 px, optionally rotated, and JPEG-encoded at falling quality. The
 * resulting bytes go to MotoCommunication as either a permanent or a temporary upload. Both upload
 * methods return null when loading or encoding yields nothing, and otherwise pass on the service's
 * Result.
 */
package app.pictures

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import app.image2.ImageLoader
import app.image2.awaitBitmap
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import java.io.ByteArrayOutputStream
import offer.model.MotoCommunication
import offer.model.Picture
import offer.model.TempPicture

class PicturesUploader {

    /**
     * One service instance is reused for every upload made through this uploader.
     */
    private val service = MotoCommunication()

    /**
     * Returns null for a null bitmap or when the JPEG still exceeds 5 MB; the return at that check
     * exits compressBitmap itself because let is inline.
     */
    private fun compressBitmap(bitmapToUpload: Bitmap?, rotationAngle: Int): ByteArray? =
            bitmapToUpload?.let {

                // scale down so that the longer side is at most 1920 px
                val (outWidth, outHeight) =
                        if (bitmapToUpload.width >= bitmapToUpload.height && bitmapToUpload.width > 1920)
                            // Aspect ratio is kept: for 4000x3000 the factor is 4000/1920.0 ≈
                            // 2.083, giving 1920x1440.
                            1920 to (bitmapToUpload.height / (bitmapToUpload.width / 1920.0)).toInt()
                        else if (bitmapToUpload.height > bitmapToUpload.width && bitmapToUpload.height > 1920)
                            (bitmapToUpload.width / (bitmapToUpload.height / 1920.0)).toInt() to 1920
                        else
                            bitmapToUpload.width to bitmapToUpload.height


                var outBitmap = Bitmap.createScaledBitmap(bitmapToUpload, outWidth, outHeight, true)
                if (rotationAngle != 0) {
                    val matrix = Matrix().apply { postRotate(rotationAngle.toFloat()) }
                    // Rotation runs on the already scaled bitmap, and for 90 or 270 degrees the
                    // result has width and height swapped.
                    outBitmap = Bitmap.createBitmap(outBitmap, 0, 0, outWidth, outHeight, matrix, true)
                }

                var quality = 80
                val output = ByteArrayOutputStream()
                outBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)

                // compress to max 1 MB with first compress
                while (quality > 0 && output.size() > 1024 * 1024) {
                    quality -= 10
                    output.reset()
                    outBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
                }

                if (output.size() > 5 * 1024 * 1024) {
                    return null
                }

                output.toByteArray()
            }


    private suspend fun fetchBitmap(pictureUri: Uri, context: Context): Bitmap? =
            ImageLoader.with(context).asBitmap().load(pictureUri).awaitBitmap()


    suspend fun uploadPicture(path: Uri,
                              rotation: Int,
                              progress: (Long, Long) -> Unit,
                              context: Context): Result<Picture, FuelError>? =
            fetchBitmap(path, context)?.let {
                compressBitmap(it, rotation)?.let {
                    service.uploadImage(it, progress)
                }
            }

    suspend fun uploadTempPicture(path: Uri,
                              rotation: Int,
                              progress: (Long, Long) -> Unit,
                              context: Context): Result<TempPicture, FuelError>? =
            fetchBitmap(path, context)?.let {
                compressBitmap(it, rotation)?.let {
                    service.uploadTempImage(it, progress)
                }
            }
}
