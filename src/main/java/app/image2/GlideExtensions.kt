package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Resolves with the bitmap from onResourceReady, or null from onLoadFailed. The resumed flag drops any later call, because
 * resuming a continuation twice throws IllegalStateException.
 */
suspend fun ImageRequest<Bitmap>.awaitBitmap(): Bitmap? = suspendCoroutine { continuation ->
    var resumed = false

    val target = object : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            if (!resumed) {
                continuation.resume(resource)
                resumed = true
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (!resumed) {
                continuation.resume(null)
                resumed = true
            }
        }
    }

    into(target)
}

/**
 * Every bitmap passed to onResourceReady is recycled immediately, so nothing may keep or draw it afterwards.
 */
fun ImageRequest<Bitmap>.recycleOnLoad() {
    val target = object : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            resource.recycle()
        }
    }
    into(target)
}
