/*
 * Stores the chosen UI language as a locale tag in shared preferences and wraps contexts in a
 * configuration for that locale. On a change it saves the tag and restarts the process. SYSTEM,
 * the empty tag, leaves contexts untouched, and getSelectedLanguage resolves it to the device
 * language or English.
 */
package app.language

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Process
import android.preference.PreferenceManager
import app.action2.AppIntents
import app.crashlog.feature.ConsoleFileTagLogger
import app.prefs.AppPreferencesHolder
import java.util.Locale

object LanguageSwitcher {

    const val PREF_SELECTED_LANGUAGE = "SELECTED_LANGUAGE"
    val logger by lazy {
        ConsoleFileTagLogger("LanguageSwitcher", "pelnodex-log.txt")
    }

    private fun readLanguagePreference(context: Context): LanguageOption {
        // A missing key reads as the empty tag, which resolves to SYSTEM.
        val localeString = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_SELECTED_LANGUAGE, "") ?: LanguageOption.SYSTEM.locale
        return LanguageOption.invoke(localeString)
    }

    /**
     * Returns the given context unchanged for SYSTEM, else a new context for the stored locale,
     * e.g. "uk" gives Locale("uk").
     */
    @JvmStatic
    fun applyLocale(context: Context): Context {
        val language = readLanguagePreference(context)

        if (language == LanguageOption.SYSTEM) {
            // juz jest ustawione jako systemowe, nie ma co zmieniac
            return context
        }

        val locale = Locale(language.locale)
        // Also changes the process-wide default locale, which affects formatting outside this
        // context.
        Locale.setDefault(locale)

        // Edits the existing resources configuration in place before it is copied into the new
        // context.
        context.resources.configuration.setLocale(locale)
        context.resources.configuration.setLayoutDirection(locale)

        return context.createConfigurationContext(context.resources.configuration)
    }

    @JvmStatic
    fun getSelectedLanguage(): LanguageOption {
        val localeString = AppPreferencesHolder.appPreferences.getString(PREF_SELECTED_LANGUAGE, "")
        val selectedLanguage = LanguageOption.invoke(localeString)
        if (selectedLanguage != LanguageOption.SYSTEM) {
            return selectedLanguage
        }
        // no explicit choice: use the device language, English if it is not supported
        val deviceLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales.get(0).language
        }
        else {
            Resources.getSystem().configuration.locale.language
        }

        // E.g. device "pl" gives POLISH, but "de" or an empty tag gives SYSTEM and so ENGLISH, so
        // the result is never SYSTEM.
        val fallbackLanguage = LanguageOption.invoke(deviceLanguage)
        return if (fallbackLanguage != LanguageOption.SYSTEM) {
            fallbackLanguage
        }
        else {
            return LanguageOption.ENGLISH
        }
    }

    @JvmStatic
    fun isSystemLanguage(): Boolean {
        val localeString = AppPreferencesHolder.appPreferences.getString(PREF_SELECTED_LANGUAGE, "")
        val selectedLanguage = LanguageOption.invoke(localeString)
        return selectedLanguage == LanguageOption.SYSTEM
    }

    private fun restartApp(context: Context) {
        logger.write("language changed - restarting app")
        val pendingIntentId = 8152
        val intent = Intent(context, AppIntents.launcherActivityClass())
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val pendingIntent = PendingIntent.getActivity(context.applicationContext, pendingIntentId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val mgr = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm must be set before the kill below, because it launches the activity 500 ms
        // after the process dies.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, pendingIntent)
        Process.killProcess(Process.myPid())
    }

    @JvmStatic
    @SuppressLint("ApplySharedPref")
    fun setLanguage(newLanguage: LanguageOption, context: Context) {
        // Because getSelectedLanguage never returns SYSTEM, choosing SYSTEM always writes and
        // restarts, while a choice equal to the resolved language returns early.
        if (newLanguage == getSelectedLanguage()) {
            return
        }

        // commit blocks until the value is written, so it survives the process kill in restartApp.
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            .edit()
            .putString(PREF_SELECTED_LANGUAGE, newLanguage.locale)
            .commit()
        restartApp(context)
    }
}
