/*
 * Settings entry that builds Intents for settings screens through IntentFactory. It reaches
 * optional map and activity-recognition code by class name, so those classes need not be present.
 * Each class name joins a package prefix with one of the public name fields.
 */
package app.ambient

import android.content.Context
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory

class SettingsModule : BaseStringListHolder<AlwaysAvailable>() {

    override val key: String = NAME
    override val label: String = "app settings"
    val preferencesAction: String = "action.settings.preferences"
    val dvrPreferencesAction: String = "action.settings.dvr.preferences"
    val activityRecognitionControllerName: String = "ActivityRecognitionController"
    val soundRecordingControllerName: String = "SoundRecordingDialogController"
    val dvrFilesAction: String = "action.settings.dvrfiles"
    val mapboxManagerName: String = "MapboxDatabaseManager"
    val ttsErrorDialogName: String = "TTSErrorDialogFragment"

    private val mapboxManagerClassName = "pl.lorletix.pelnodex.mobi.android.pelnodex_map.mapbox." + mapboxManagerName
    private val activityRecognitionClassName = "pl.lorletix.features.settings.activityrecognition." + activityRecognitionControllerName
    private val dvrClassName = "pl.lorletix.features.settings.dvr." + activityRecognitionControllerName
    private val soundClassName = "pl.lorletix.features.settings.sound." + activityRecognitionControllerName


    fun createPreferencesIntent(context: Context) = IntentFactory.actionIntent(context, preferencesAction)

    fun createDvrPreferencesIntent(context: Context) = IntentFactory.actionIntent(context, dvrPreferencesAction)

    fun createDvrFilesIntent(context: Context) = IntentFactory.actionIntent(context, dvrFilesAction)

    /**
     * Returns null only when the class is absent. A missing Context constructor or a failing
     * constructor still throws, and so does an object that isn't an AmbientDatabaseManager.
     */
    fun createMapboxDatabaseManager(context: Context): AmbientDatabaseManager? {
        try {
            val c = Class.forName(mapboxManagerClassName)
            val constructor = c.getConstructor(Context::class.java)
            return constructor.newInstance(context) as AmbientDatabaseManager
        } catch (e: ClassNotFoundException) {
            return null
        }

    }

    /**
     * Builds a new controller on every call and enables it. Any failure, including a missing
     * class, is printed and swallowed, so the caller gets no signal.
     */
    fun enableActivityRecognition(context: Context) {
        try {

            val o = Class.forName(activityRecognitionClassName).getConstructor(Context::class.java).newInstance(context) as ActivityRecognitionControl
            o.enable()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike enableActivityRecognition, this lets ClassNotFoundException reach the caller.
     */
    @Throws(ClassNotFoundException::class)
    fun getActivityRecognitionClass(): Class<*> {
        return Class.forName(activityRecognitionClassName)
    }

    companion object {
        const val NAME = "Settings"
    }
}
