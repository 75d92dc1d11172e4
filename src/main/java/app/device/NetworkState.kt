/*
 * Reports whether the active network offers cellular, Wi-Fi or Ethernet transport, based on its
 * ConnectivityManager capabilities.
 */
package app.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkState {
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        // Null capabilities fall through to false, as does a network that has only other
        // transports.
        if (capabilities != null)
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
            }

        return false
    }
}
