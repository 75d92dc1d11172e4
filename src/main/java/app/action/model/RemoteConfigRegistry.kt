/*
 * Chooses one remote config backend at runtime by probing the classpath for known prefs class
 * names in a fixed order. The winning pair yields a reader, built once by name, and an optional
 * FeatureModule class built anew on each request; a second cached reader always uses the default
 * prefs class, whatever the probe finds.
 */
package app.action.model

import app.action2.FeatureModule
import app.core.libraries.actions.util.isClassPresent
import kotlin.collections.first

object RemoteConfigRegistry {

    private const val FIREBASE_PREFS_CLASS = "pl.lorletix.features.firebaseconfig.FirebaseRemotePreferences"
    private const val PLACEHOLDER_PREFS_ONE = "todo hujwejowe remote prefsy"
    private const val PLACEHOLDER_PREFS_TWO = "todo nasze remote prefsy"
    private const val DEFAULT_PREFS_CLASS = "pl.lorletix.libraries.remoteconfig.DefaultRemotePrefs"

    private val PLACEHOLDER_CLASS_ONE: Class<out FeatureModule<*>>? = null
    private val PLACEHOLDER_CLASS_TWO: Class<out FeatureModule<*>>? = null
    private val FIREBASE_CONFIG_CLASS = FirebaseConfigService::class.java
    private val DEFAULT_CONFIG_CLASS = DefaultConfigService::class.java

    // Checked in this order; the first prefs class present on the classpath wins
    private val REMOTE_PREFS_CLASSES = arrayOf(
        PLACEHOLDER_PREFS_TWO to PLACEHOLDER_CLASS_TWO,
        FIREBASE_PREFS_CLASS to FIREBASE_CONFIG_CLASS,
        PLACEHOLDER_PREFS_ONE to PLACEHOLDER_CLASS_ONE,
        DEFAULT_PREFS_CLASS to DEFAULT_CONFIG_CLASS,
    )

    /**
     * Throws IllegalStateException when no name is present; with only the default prefs class
     * loaded, the first three probes fail and the last pair wins.
     */
    private fun findAvailableEntry(): Pair<String, Class<out FeatureModule<*>>?> {
        return REMOTE_PREFS_CLASSES.firstOrNull { isClassPresent(it.first) }
            ?: throw IllegalStateException("Nie znaleziono żadnego remote configu")
    }

    @JvmStatic
    fun createActiveService(): FeatureModule<*>? {
        // Probes again on each call; returns null when the winning entry has no service class.
        val serviceClass = findAvailableEntry().second
        return serviceClass?.newInstance()
    }

    private val selectedPrefsLazy = lazy {
        val prefsClassName = findAvailableEntry().first
        // Calls the first public constructor with no arguments; a class that is not a
        // RemoteConfigReader fails the cast.
        Class.forName(prefsClassName).constructors.first().newInstance() as RemoteConfigReader
    }

    private val defaultPrefsLazy = lazy {
        Class.forName(DEFAULT_PREFS_CLASS).constructors.first().newInstance() as RemoteConfigReader
    }

    @JvmStatic
    fun getSelectedPrefs(): RemoteConfigReader = selectedPrefsLazy.value
    fun getDefaultPrefs(): RemoteConfigReader = defaultPrefsLazy.value

}
