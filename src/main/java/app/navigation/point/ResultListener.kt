/*
 * Callback interface that receives plain messages, warnings as strings, and errors as exceptions.
 */
package app.navigation.point

interface ResultListener {
    fun onMessage(msg: String)

    fun onWarning(msg: String)

    fun onError(error: Exception)
}
