package com.ixvilix.docv.core.internal.structure

import ixvilix.api.StepType
import ixvilix.config2.MetaDataKey
import ixvilix.config2.ProvinceCache

internal interface OperationalTimer {
    val sdkStartTime: Long

    companion object {
        /**
         * Exposes ProvinceCache.instance; its type comes from ProvinceCache, not from this
         * interface.
         */
        val instance = ProvinceCache.instance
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
