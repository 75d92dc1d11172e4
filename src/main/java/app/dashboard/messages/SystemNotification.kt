/*
 * Notification data with id, text and background color. The appView and extras fields may be null.
 */
package app.dashboard.messages

data class SystemNotification(val id: String, val message: String, val bgColor: Int, val appView: Int?, val extras: String?) {

    override fun toString(): String {
        return "SystemNotification(id=$id, message=$message, bgColor=$bgColor, appView=$appView, extras=$extras)"
    }
}
