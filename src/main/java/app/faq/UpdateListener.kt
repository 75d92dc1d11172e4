/*
 * Callback that UpdateCheckController calls for each app version event.
 */
package app.faq

interface UpdateListener {
    fun onUpdateChanged()
}
