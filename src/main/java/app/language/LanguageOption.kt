/*
 * Lists the selectable app languages, pairing a locale tag with a name string and a flag, and maps
 * stored tags or positions back to an option.
 */
package app.language

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import pl.lorletix.libraries.uicomponents.R

enum class LanguageOption(
    val locale: String,
    @StringRes val displayNameRes: Int,
    @DrawableRes val flagRes: Int
) {
    SYSTEM("", R.string.preferences_language_system, 0),
    POLISH("pl", R.string.preferences_language_pl, R.drawable.ic_polska_flag),
    ENGLISH("en", R.string.preferences_language_en, R.drawable.ic_englando_flag),
    UKRAINIAN("uk", R.string.preferences_language_uk, R.drawable.ic_ukraina_flag);

    companion object {
        /**
         * Matches the tag exactly; any unknown tag gives SYSTEM.
         */
        @JvmStatic
        operator fun invoke(value: String) = values().associateBy { it.locale }[value] ?: SYSTEM
        /**
         * Index in declaration order, with SYSTEM at 0; an out-of-range index gives SYSTEM.
         */
        @JvmStatic
        operator fun invoke(value: Int) = values().getOrNull(value) ?: SYSTEM
        /**
         * Omits SYSTEM, so the names start at POLISH.
         */
        @JvmStatic
        fun getSpinnerNames(context: Context) = values().drop(1).map { context.applicationContext.getString(it.displayNameRes) }.toTypedArray()
    }
}
