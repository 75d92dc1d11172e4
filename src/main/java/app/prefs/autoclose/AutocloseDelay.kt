/*
 * Lists the auto-close choices, each with a stored int code, a title resource and a close delay in
 * milliseconds. The companion maps codes stored under BLUETOOTH_AUTOCLOSE_TYPE to these constants
 * and builds spinner labels.
 */
package app.prefs.autoclose

import android.content.Context
import app.prefs.PreferenceKey2
import app.prefs.setPref
import androidx.annotation.StringRes
import java.util.concurrent.TimeUnit
import pl.lorletix.libraries.preferences.R

enum class AutocloseDelay(val value: Int, @StringRes val titleResId: Int, val closeDelay: Long) {
	DISABLED(0, R.string.preferences_app_obd_protocol_manual_off, 0),
	/**
	 * Its delay is 5000 ms, while DELAY_10_MIN's is 600000 ms.
	 */
	NO_DELAY(1, R.string.immediately, TimeUnit.SECONDS.toMillis(5)),
	DELAY_5_MIN(2, R.string.after_5_min, TimeUnit.MINUTES.toMillis(5)),
	DELAY_10_MIN(3, R.string.after_10_min, TimeUnit.MINUTES.toMillis(10));

	/**
	 * A stored code of -1, or a code that matches no constant, falls back to the boolean flag.
	 * That result then overwrites the stored code.
	 */
	companion object {
		// Without a stored type, derives it from the boolean BLUETOOTH_AUTOCLOSE flag and stores it
		@JvmStatic
		fun getPref(): AutocloseDelay = app.prefs.getPref<Int>(PreferenceKey2.BLUETOOTH_AUTOCLOSE_TYPE).takeIf{ it != -1 }?.let(::invoke)
			?: (if (app.prefs.getPref<Boolean>(PreferenceKey2.BLUETOOTH_AUTOCLOSE)) NO_DELAY else DISABLED)
				.also { setPref(PreferenceKey2.BLUETOOTH_AUTOCLOSE_TYPE, it.value) }

		@JvmStatic
		fun getSpinnerNames(context: Context) = values().map{ context.getString(it.titleResId) }.toTypedArray()

		@JvmStatic
		operator fun invoke(value: Int) = values().find { it.value == value }

		@JvmStatic
		fun isEnabled() = getPref() != DISABLED
	}
}
