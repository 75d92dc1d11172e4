/*
 * On and off switches for activity recognition, implemented by a controller that SettingsModule
 * loads by name.
 */
package app.ambient

interface ActivityRecognitionControl {

    fun disable()

    fun enable()
}
