package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import i.b.a.u.m.e_2
import i.b.a.u.n.f_2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Resolves with the bitmap from g, or null from n. The resumed flag drops any later call, because
 * resuming a continuation twice throws IllegalStateException.
 */
suspend fun ImageRequest<Bitmap>.awaitBitmap(): Bitmap? = suspendCoroutine { continuation ->
    var resumed = false

    val target = object : e_2<Bitmap>() {
        override fun f(placeholder: Drawable?) {}

        override fun g(resource: Bitmap, transition: f_2<in Bitmap>?) {
            if (!resumed) {
                continuation.resume(resource)
                resumed = true
            }
        }

        override fun n(errorDrawable: Drawable?) {
            if (!resumed) {
                continuation.resume(null)
                resumed = true
            }
        }
    }

    l1(target)
}

/**
 * Every bitmap passed to g is recycled immediately, so nothing may keep or draw it afterwards.
 */
fun ImageRequest<Bitmap>.recycleOnLoad() {
    val target = object : e_2<Bitmap>() {
        override fun f(placeholder: Drawable?) {}

        override fun g(resource: Bitmap, transition: f_2<in Bitmap>?) {
            resource.recycle()
        }
    }
    l1(target)
}
