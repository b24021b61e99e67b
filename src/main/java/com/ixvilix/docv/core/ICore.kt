/*
 * Gives default implementations that time SDK operations, write the results to session analytics
 * and clear session state on close. startDurationTimer launches a coroutine that only waits out a
 * long timeout, registers it in the TimerRegistry under its hash code and stores that id in the
 * shared OperationalTimer.cache under a MetaDataKey. The log methods later read the elapsed time
 * for that id, cancel the job, add entries to the ActionStore and usually drop the key, so each
 * start must come before its matching log call. A log call with no cached timer runs a report
 * object instead.
 */
package com.ixvilix.docv.core

import ixvilix.locale2.LocaleRegistry
import com.ixvilix.docv.core.internal.structure.LocalizationFacade
import com.ixvilix.docv.core.internal.structure.OperationalTimer
import com.ixvilix.docv.core.internal.structure.SequenceFacade
import com.ixvilix.docv.core.internal.timer.ITimer
import com.ixvilix.docv.core.ui.ICustomerConfig
import com.ixvilix.docv.core.ui.IFeatureConfig
import com.ixvilix.docv.core.ui.IImageManager
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.core.ui.Step
import ixvilix.api.StepType
import ixvilix.analytics.EventAttributes
import ixvilix.analytics.SimpleMapEntry
import ixvilix.bootstrap.TransferSpeedReport
import ixvilix.cache.Resolver
import ixvilix.config2.ActionStore
import ixvilix.config2.ImageMetaDataReport
import ixvilix.config2.LoadTimeMessage
import ixvilix.config2.MetaDataKey
import ixvilix.config2.MissingHandleReport
import ixvilix.config2.SdkLoadReport
import ixvilix.config2.SessionEventTracker
import ixvilix.logging.LogStore
import ixvilix.logging.debug
import ixvilix.logging.info
import ixvilix.payload.SubmitController
import ixvilix.timer.Durations
import ixvilix.timer.TimerCancelCallback
import ixvilix.timer.TimerJob
import ixvilix.timer.TimerRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The `ICore` interface defines the core functionality of the document verification flow.
 * It combines sequencing, localization and timers for operational metrics.
 *
 * This interface extends from `SequenceFacade`, `LocalizationFacade`, and
 * `OperationalTimer`, ensuring that implementing classes adhere to the respective
 * functionalities provided by these base interfaces.
 *
 * @property sdkStartTime The time when the SDK initial load timer was started, in milliseconds.
 *
 * @see SequenceFacade
 * @see LocalizationFacade
 * @see OperationalTimer
 */
interface ICore : SequenceFacade, LocalizationFacade, OperationalTimer {

    /**
     * Returns the shared value set by startSDKInitialLoadTimer; before that call it holds whatever
     * OperationalTimer starts with.
     */
    override val sdkStartTime: Long
        get() = OperationalTimer.offsetMillis

    override fun logDurationMetaData(key: MetaDataKey) {
        // The let block ends with remove, which returns the removed id, so the elvis fallback runs
        // only when no timer was cached for the key. The resolved ITimer must be a TimerRegistry
        // or the cast throws.
        OperationalTimer.cache[key]?.let { timerId ->
            val timeTaken = (Resolver.resolve(ITimer::class) as TimerRegistry).elapsedTime(timerId)
            (Resolver.resolve(ITimer::class) as TimerRegistry).cancelJob(timerId)
            // When the converter yields null nothing is stored, but the timer is still cancelled
            // and the key removed.
            key.converter(timeTaken)?.let { keyedValue ->
                Resolver.resolve(ActionStore::class).addData(keyedValue)
            }
            OperationalTimer.cache.remove(key)
        } ?: MissingHandleReport(this, key)()
    }

    /**
     * Derives upload metrics for one image from the IMAGE_META_DATA timer and the byte size: a
     * size in MiB, a duration in seconds and a speed.
     */
    override fun logImageMetaData(type: StepType, sizeInBytes: Int) {
        val timerId = OperationalTimer.cache[MetaDataKey.IMAGE_META_DATA]
        if (timerId != null) {
            val timeTakenMs = (Resolver.resolve(ITimer::class) as TimerRegistry).elapsedTime(timerId)
            (Resolver.resolve(ITimer::class) as TimerRegistry).cancelJob(timerId)

            // Example: 3,145,728 bytes over 1500 ms gives 3.0 MB, 1.5 s and, below, 2.0 MB/s.
            val imageSizeMB = sizeInBytes.toDouble() / (1024 * 1024)
            val timeTakenS = timeTakenMs / 1000.0

            // Log the transfer speed
            debug(
                Resolver.resolve(LogStore::class),
                TransferSpeedReport(
                    sizeMegabytes = imageSizeMB,
                    durationSeconds = timeTakenS
                )
            )

            // A zero elapsed time gives Infinity, or NaN when the size is also zero, and that text
            // is stored as is.
            val uploadSpeed = imageSizeMB / timeTakenS // MB/s

            // Log detailed Image API specific metrics
            Resolver.resolve(ActionStore::class).apply {
                // Track which step/document was uploaded
                when (type) {
                    // Any step type other than the two document sides is recorded as a selfie
                    // upload.
                    StepType.DOCUMENT_FRONT -> "document_front_uploaded_successfully" to true.toString()
                    StepType.DOCUMENT_BACK -> "document_back_uploaded_successfully" to true.toString()
                    else -> "selfie_uploaded_successfully" to true.toString()
                }.let {
                    SimpleMapEntry(it.first, it.second)
                }.let { entry ->
                    // Add metrics to session data using chained addData calls
                    addData(entry)
                }
                    .addData(SimpleMapEntry("image_size_MB", imageSizeMB.toString()))
                    .addData(SimpleMapEntry("image_upload_time_ms", timeTakenMs.toString()))
                    .addData(SimpleMapEntry("image_upload_speed_MBps", uploadSpeed.toString()))
            }

            // Clean up cache
            OperationalTimer.cache.remove(MetaDataKey.IMAGE_META_DATA)
        } else {
            ImageMetaDataReport(this)()
        }
    }

    /**
     * Records the SDK initial load time.
     */
    override fun logSDKInitialLoad(isDesktopClient: Boolean) {
        // Unlike the other log methods, this one leaves SDK_LOAD in the cache, so a repeat call
        // finds the same id again; the entry goes only on resetOperationalTimer or a new start.
        val timerId = OperationalTimer.cache[MetaDataKey.SDK_LOAD]
        if (timerId != null) {
            val timeTakenMs = (Resolver.resolve(ITimer::class) as TimerRegistry).elapsedTime(timerId)
            (Resolver.resolve(ITimer::class) as TimerRegistry).cancelJob(timerId)

            // Log the load time
            info(
                Resolver.resolve(LogStore::class),
                LoadTimeMessage(
                    loadTimeMs = timeTakenMs,
                    isDesktopClient = isDesktopClient
                )
            )

            // Record in analytics session data
            val eventData = if (isDesktopClient) {
                // Desktop clients store the time as a string entry, other clients through
                // EventAttributes.of with the raw number.
                SimpleMapEntry("initial_desktop_to_mobile_load_time", timeTakenMs.toString())
            } else {
                EventAttributes.of("initial_sdk_load_time", timeTakenMs)
            }
            Resolver.resolve(ActionStore::class).addData(eventData)
        } else {
            SdkLoadReport(this)()
        }
    }

    /**
     * Drops the state of the closed session: its data, configurations, uploads, steps, send queue
     * and metric timers.
     */
    override fun onClose() {
        Resolver.resolve(ISession::class).reset()
        (Resolver.resolve(ActionStore::class) as SessionEventTracker).apply {
            // Empties the pending step queue and puts the current step back to NONE_STEP so a new
            // session starts without leftover steps; the ActionStore must be a SessionEventTracker
            // for this cast.
            stepQueue.clear()
            currentStep = Step.NONE_STEP
        }
        Resolver.resolve(SubmitController::class).reset()
        Resolver.resolve(ICustomerConfig::class).reset()
        Resolver.resolve(IFeatureConfig::class).reset()
        Resolver.resolve(IImageManager::class).reset()
        Resolver.resolve(LocaleRegistry::class).resetCurrent()
        resetOperationalTimer()
    }

    override fun resetOperationalTimer() {
        // Each cached id is cancelled before the map is cleared, so no job keeps waiting out its
        // timeout once its id is lost.
        OperationalTimer.cache.forEach { (_, timerId) ->
            (Resolver.resolve(ITimer::class) as TimerRegistry).cancelJob(timerId)
        }
        OperationalTimer.cache.clear()
    }

    override fun startDurationTimer(key: MetaDataKey) {
        val timer = Resolver.resolve(ITimer::class) as TimerRegistry
        val timeOut = Durations.longTimeout
        val job = CoroutineScope(Dispatchers.Default).launch {
            delay(timeOut.millis)
        }
        val timerJob = TimerJob(System.currentTimeMillis(), job)
        // The job's hash code identifies the timer
        val timerId = job.hashCode()
        // The registry entry is made before the completion handler is attached, and the handler
        // receives the same registry and id.
        timer.jobs[timerId] = timerJob
        job.invokeOnCompletion(TimerCancelCallback(timer, timerId))
        job.start()
        // Starting a key again overwrites its cached id without cancelling the earlier job, which
        // then runs until its timeout.
        OperationalTimer.cache[key] = timerId
    }

    override fun startImageMetaDataTimer() {
        startDurationTimer(MetaDataKey.IMAGE_META_DATA)
    }

    override fun startModelMetaDataTimer() {
        startDurationTimer(MetaDataKey.DOCUMENT_MODEL_META_DATA)
    }

    override fun startSDKInitialLoadTimer() {
        startDurationTimer(MetaDataKey.SDK_LOAD)
        // The offset is taken just after the timer's own start time, so sdkStartTime can trail the
        // TimerJob start by a few milliseconds.
        OperationalTimer.offsetMillis = System.currentTimeMillis()
    }
}
