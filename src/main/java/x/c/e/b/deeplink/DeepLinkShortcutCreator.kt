/*
 * Adds a desktop shortcut for a coordinate and name by reflectively calling a static method on a
 * class loaded by name.
 */
package x.c.e.b.deeplink

import android.content.Context

object DeepLinkShortcutCreator {
    private fun loadDeepLinkClass(): Class<*> {
        return Class.forName("pl.lorletix.features.deeplink.DeepLinkShortcut")
    }

    fun createShortcut(context: Context, latitude: Double, longitude: Double, name: String) {
        try {
            // Static method, so it is invoked without a receiver
            loadDeepLinkClass().getDeclaredMethod("createShortcutOnDesktop", Context::class.java, Double::class.java, Double::class.java, String::class.java).invoke(null, context, latitude, longitude, name)
        } catch (t: Throwable) {
            // Failures, such as a missing class or method, are only printed; callers get no
            // signal.
            t.printStackTrace()
        }
    }
}
