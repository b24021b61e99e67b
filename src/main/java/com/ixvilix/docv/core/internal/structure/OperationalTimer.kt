package com.ixvilix.docv.core.internal.structure

import ixvilix.api.StepType
import ixvilix.config2.MetaDataKey
import ixvilix.config2.OperationalTimerState

interface OperationalTimer {
    val sdkStartTime: Long

    companion object {
        /**
         * Exposes OperationalTimerState.instance; its type comes from OperationalTimerState, not from this
         * interface.
         */
        val instance = OperationalTimerState.instance

        /**
         * Time at which the SDK initial load timer started; held on [OperationalTimerState.offsetMillis].
         */
        var offsetMillis: Long
            get() = OperationalTimerState.offsetMillis
            set(value) {
                OperationalTimerState.offsetMillis = value
            }

        /**
         * Ids of the running metric timers by their key; held on [OperationalTimerState.cache].
         */
        val cache: MutableMap<MetaDataKey, Int>
            get() = OperationalTimerState.cache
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
