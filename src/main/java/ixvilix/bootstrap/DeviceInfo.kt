/*
 * Reports the device manufacturer, model and OS release from Build, and substitutes fixed fallback
 * text when a field is null. Constructing an instance requests lazy resolution of Context and
 * LogStore from Resolver.
 */
package ixvilix.bootstrap

import android.content.Context
import android.os.Build
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore

class DeviceInfo {
    companion object {
        @JvmStatic
        fun getManufacturer(): String {
            return Build.MANUFACTURER ?: "Android Manufacturer"
        }

        @JvmStatic
        fun getModel(): String {
            return Build.MODEL ?: "Android Model"
        }

        @JvmStatic
        fun getOsRelease(): String {
            return Build.VERSION.RELEASE ?: "0"
        }
    }

    init {
        Resolver.lazyResolve(Context::class)
        Resolver.lazyResolve(LogStore::class)
    }
}
