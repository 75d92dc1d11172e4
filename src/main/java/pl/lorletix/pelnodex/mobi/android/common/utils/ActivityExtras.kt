package pl.lorletix.pelnodex.mobi.android.common.utils

import android.app.Activity

/**
 * The intent extra under [key], read once on first use. A missing extra or one of another type
 * throws on that use.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Activity.extra(key: String): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { intent.extras?.get(key) as T }
