package ixvilix.api

/** True when the device has a Wi-Fi or cellular network. */
fun isNetworkAvailable(): Boolean = NetworkStatus.isNetworkAvailable()
