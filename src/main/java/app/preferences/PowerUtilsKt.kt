/*
 * Small extension helpers: an idle-mode check on Context, a dispose that skips already-disposed
 * objects, and a shortcut to the PreferenceStore instance.
 */
package app.preferences

import android.content.Context
import android.os.Build
import android.os.PowerManager
import io.reactivex.disposables.Disposable

/**
 * Checks if device is in Idle (the most inactive, battery-saving) mode.
 */
val Context.isDeviceIdle: Boolean
    get() {
        val powerManager =
            this.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Idle mode exists only from API 23, so older devices always report false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            powerManager.isDeviceIdleMode
        } else false
    }

fun Disposable.disposeIfActive() {
    if (!this.isDisposed) this.dispose()
}

fun Context.preferences(): PreferenceStore {
    return PreferenceStore.getInstance(this)
}
