/*
 * Reports whether a Glide load failure includes an HTTP 404 among its root causes; a null
 * exception or null causes gives false.
 */
package app.image2

import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException

object HttpNotFoundDetector {

    fun isNotFound(e: GlideException?): Boolean {
        if (e == null) {
            return false
        }
        val causes = e.rootCauses ?: return false
        return causes.filterIsInstance<HttpException>().any { it.statusCode == 404 }
    }
}
