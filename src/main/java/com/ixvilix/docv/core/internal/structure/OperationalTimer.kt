package com.ixvilix.docv.core.internal.structure

import ixvilix.api.StepType
import ixvilix.config2.MetaDataKey
import ixvilix.config2.ProvinceCache

interface OperationalTimer {
    val sdkStartTime: Long

    companion object {
        /**
         * Exposes ProvinceCache.instance; its type comes from ProvinceCache, not from this
         * interface.
         */
        val instance = ProvinceCache.instance

        /**
         * Time at which the SDK initial load timer started; held on [ProvinceCache.offsetMillis].
         */
        var offsetMillis: Long
            get() = ProvinceCache.offsetMillis
            set(value) {
                ProvinceCache.offsetMillis = value
            }

        /**
         * Ids of the running metric timers by their key; held on [ProvinceCache.cache].
         */
        val cache: MutableMap<MetaDataKey, Int>
            get() = ProvinceCache.cache
    }

    /** Start the sdk initial load operational timer. */
    fun startSDKInitialLoadTimer()

    /** Start the sdk model load operational timer. */
    fun startModelMetaDataTimer()

    /** Reset the operational timer. */
    fun resetOperationalTimer()

    /** Log metadata for initial sdk load time based on the startSDKInitialLoadTimer */
    fun logSDKInitialLoad(isDesktopClient: Boolean)

    /** Start the image metadata operational timer. */
    fun startImageMetaDataTimer()

    /** Log metadata for image load */
    fun logImageMetaData(type: StepType, sizeInBytes: Int)

    fun logDurationMetaData(key: MetaDataKey)

    fun startDurationTimer(key: MetaDataKey)
}
