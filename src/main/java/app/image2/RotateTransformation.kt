/*
 * Rotates bitmaps by a fixed angle in degrees and adds that angle to the disk cache key, so Glide
 * caches each rotation separately.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class RotateTransformation(private val rotateRotationAngle: Int) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(("rotate$rotateRotationAngle").toByteArray())
    }

    override fun transform(pool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A zero angle returns the source itself, with no new bitmap.
        if (rotateRotationAngle == 0) {
            return source
        }

        val matrix = Matrix()
        matrix.postRotate(rotateRotationAngle.toFloat())

        // A filtered copy is rotated about its full bounds.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

}
