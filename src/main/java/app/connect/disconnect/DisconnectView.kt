/*
 * A contract a dialog implements so callers can dismiss it and query its visibility.
 */
package app.connect.disconnect

interface DisconnectView {
    fun close()
    fun isShowing(): Boolean
}
