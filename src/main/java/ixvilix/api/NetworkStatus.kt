/*
 * Reports whether the device has a connection by checking the active network's transports through
 * ConnectivityManager. The Context is resolved lazily on first use and shared by all later calls.
 */
package ixvilix.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ixvilix.cache.LazyResolver

object NetworkStatus {
    @JvmField
    val contextLazy: Lazy<Context> = lazy(LazyResolver(Context::class))

    // True when the active network has Wi-Fi or cellular transport.
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val context by contextLazy
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A null result, as when there is no active network, means unavailable.
        if (networkCapabilities == null) {
            return false
        }
        // Other transports, such as Ethernet alone, give false.
        return networkCapabilities.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }
    }
}
