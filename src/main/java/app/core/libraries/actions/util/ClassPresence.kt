package app.core.libraries.actions.util

import app.util.forName

/**
 * Whether the class of this name can be loaded, so the feature it belongs to is in the build.
 */
@JvmName("isClassNamePresent")
fun String.isClassPresent(): Boolean = forName(this)

fun isClassPresent(className: String): Boolean = forName(className)
