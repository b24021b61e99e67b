/*
 * Delivers session payloads (metadata, step starts, updates and images, API requests, session
 * submission and teardown) to the backend APIs. Every add method goes through sendItem, which
 * either emits the payload into the shared flow and starts the single collector, or parks it in
 * retryQueue while the network is offline. The handler methods each launch a child job that finds
 * or creates the matching step through getOrTryCreateStep, makes the API call, and hands failures
 * to addFailedItem. retry drains retryQueue one item at a time, then either calls onFail or emits
 * CompletedEvent. The flags isRetrying, isTearingDown and fatalError are shared by these paths,
 * and reset clears all of them.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import com.ixvilix.docv.core.DocvCore
import com.ixvilix.docv.core.internal.patterns.events.IEventFlow
import com.ixvilix.docv.core.internal.patterns.railway.Either
import com.ixvilix.docv.core.internal.patterns.railway.Failure
import com.ixvilix.docv.core.internal.patterns.railway.Success
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.core.ui.Step
import ixvilix.api.NetworkStatus
import ixvilix.api.RequestMetadata
import ixvilix.api.SessionApi
import ixvilix.api.StepApi
import ixvilix.api.StepStatus
import ixvilix.api.StepType
import ixvilix.api.TypeRequest
import ixvilix.config2.ActionStore
import ixvilix.config2.SessionEventTracker
import ixvilix.config2.stepNotFoundError
import ixvilix.cache.Resolver
import ixvilix.flow.CompletedEvent
import ixvilix.flow.ItemFailedEvent
import ixvilix.logging.debug
import ixvilix.logging.error
import ixvilix.logging.warn
import ixvilix.payload.APIRequestPayload
import ixvilix.payload.BaseEventQueue
import ixvilix.payload.FinalPayload
import ixvilix.payload.MetadataPayload
import ixvilix.payload.RetryPayload
import ixvilix.payload.StepImagePayload
import ixvilix.payload.StepStartPayload
import ixvilix.payload.StepUpdatePayload
import ixvilix.payload.SubmitController
import ixvilix.payload.SubmitSessionPayload
import ixvilix.lifecycle.TeardownState
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class OperationalQueue : BaseEventQueue(Dispatchers.Default), SubmitController {
    private val session: ISession by Resolver.lazyResolve(ISession::class)
    /**
     * Resolved as ActionStore and cast, so the resolver must have a SessionEventTracker registered
     * under that type. It holds both the known steps and the current step.
     */
    internal val stepService: SessionEventTracker by lazy { Resolver.resolve(ActionStore::class) as SessionEventTracker }

    private var isRetrying = false
    private var isTearingDown = false
    private var fatalError = false
    /**
     * Only submitSession sets this to true. reset leaves it unchanged, so once a submission
     * succeeds it stays true.
     */
    internal val isSessionSubmitSuccess = MutableStateFlow(false)
    override val isSessionSubmitted: StateFlow<Boolean> = isSessionSubmitSuccess

    /**
     * A retryable payload has its retry disabled and joins the back of retryQueue. A non-retryable
     * payload is not queued and instead sets fatalError, which makes the next drain in retry end
     * with onFail.
     */
    internal fun addFailedItem(payload: RetryPayload) {
        if (payload.canRetry) {
            payload.disableRetry()
            retryQueue.add(payload)
            CoroutineScope(Dispatchers.Default).launch {
                logger.error { "[OperationalQueue] item failed, added to retry queue" }
                Resolver.resolve(IEventFlow::class).emitEvent(ItemFailedEvent)
            }
        } else {
            fatalError = true
        }
    }

    // Returns the latest known step of the given type, creating it through the API when none exists yet.
    private suspend fun getOrTryCreateStep(type: StepType): Either<Step, Error> {
        // With several steps of one type, lastOrNull picks the newest one.
        val existingStep: Either<Step, Error> =
            stepService.steps.lastOrNull { it.type == type }
                ?.let { Success(it) }
                ?: Failure(stepNotFoundError(type))
        if (existingStep is Success) return existingStep
        logger.error { "[OperationalQueue] no step of type $type found, trying to create it" }
        // After creation the step is looked up again in stepService.steps instead of being taken
        // from the API result. If no step of this type is there, the result is still
        // stepNotFoundError.
        return Resolver.resolve(StepApi::class).createStep(TypeRequest(type = type))
            .asyncFlatten(StepCreation(type, this)).asyncFlatten {
                stepService.steps.lastOrNull { step -> step.type == type }
                    ?.let { Success(it) }
                    ?: Failure(stepNotFoundError(type))
            }
    }

    private fun sendItem(payload: RetryPayload) {
        // Once teardown has begun, payloads are dropped silently, not queued, until reset clears
        // the flag.
        if (isTearingDown) return
        // A FinalPayload goes into the flow even while offline. start() is called for every item,
        // but it begins collecting only once.
        if (payload is FinalPayload || NetworkStatus.isNetworkAvailable()) {
            scope.launch {
                flow.emit(payload)
                start()
            }
        } else {
            // While offline the item is parked, and it is only processed later by
            // sendItemConnected or retry.
            retryQueue.add(payload)
            logger.warn {
                "[OperationalQueue] cannot send item into main flow. " +
                        "network online: ${NetworkStatus.isNetworkAvailable()}, " +
                        "retryQueue size: ${retryQueue.size}, ".trimIndent()
            }
            CoroutineScope(Dispatchers.Default).launch {
                sendItemConnected()
            }
        }
    }

    override fun add(payload: APIRequestPayload) {
        logger.debug { "[OperationalQueue] add api request payload: $payload" }
        sendItem(payload)
    }

    override fun addSubmitSessionPayload(payload: SubmitSessionPayload) {
        logger.debug { "[OperationalQueue] add submit session payload" }
        // A new SubmitSessionPayload(true) is sent in place of the given one.
        sendItem(SubmitSessionPayload(true))
    }

    fun addTeardownPayload() {
        logger.debug { "[OperationalQueue] add teardown payload" }
        // The flag is set after sendItem, so the FinalPayload itself passes the isTearingDown
        // check and only later payloads are dropped.
        sendItem(FinalPayload(true))
        isTearingDown = true
    }

    override fun retry(onFail: () -> Unit) {
        when {
            // While offline, RetryEventEmitter is invoked in a new coroutine and the queue is left
            // untouched.
            NetworkStatus.isNetworkAvailable().not() -> {
                logger.warn { "[OperationalQueue] cannot retry, network offline" }
                CoroutineScope(Dispatchers.Default).launch {
                    RetryEventEmitter()(this)
                }
                return
            }

            // A drain is already running, so this call is ignored.
            isRetrying -> {
                return
            }

            else -> {
                isRetrying = true
                CoroutineScope(Dispatchers.Default).launch {
                    // Each handler's job is joined, so items are sent strictly in queue order. An
                    // item that fails again re-enters through addFailedItem, so the loop runs
                    // until nothing is requeued. Payload types not listed below, such as
                    // FinalPayload, are removed and dropped.
                    while (retryQueue.isNotEmpty()) {
                        when (val item = retryQueue.removeFirst()) {
                            is MetadataPayload -> addMetadata(item).join()
                            is StepUpdatePayload -> updateStep(item).join()
                            is StepStartPayload -> startStep(item).join()
                            is APIRequestPayload -> apiRequest(item).join()
                            is StepImagePayload -> addStepImage(item).join()
                            is SubmitSessionPayload -> submitSession(item).join()
                        }
                    }

                    // On a fatal error isRetrying stays true. Every later retry call therefore
                    // returns early until reset runs.
                    if (fatalError) {
                        onFail()
                    } else {
                        isRetrying = false
                        logger.debug { "[OperationalQueue] retry queue drained" }
                        Resolver.resolve(IEventFlow::class).emitEvent(CompletedEvent)
                    }
                }
            }
        }
    }

    override fun add(payload: MetadataPayload) {
        logger.debug { "[OperationalQueue] add metadata payload: $payload" }
        sendItem(payload)
    }

    override fun add(payload: StepImagePayload) {
        logger.debug { "[OperationalQueue] add step image payload: $payload" }
        sendItem(payload)
    }

    override fun add(payload: StepStartPayload) {
        logger.debug { "[OperationalQueue] add step start payload: $payload" }
        sendItem(payload)
    }

    override fun add(payload: StepUpdatePayload) {
        logger.debug { "[OperationalQueue] add step update payload: $payload" }
        sendItem(payload)
    }

    internal suspend fun addMetadata(payload: MetadataPayload) =
        CoroutineScope(coroutineContext).launch {
            stepService.currentStep.let { currentStep ->
                if (currentStep.isValid().not()) {
                    logger.error { "[OperationalQueue] no valid step to attach metadata to: $payload" }
                    return@launch
                }
                Resolver.resolve(StepApi::class).uploadMetadata(
                    stepId = currentStep.id,
                    metadata = RequestMetadata(
                        metadata = payload.metadata.filter {
                            // Entries with empty values are dropped, so map {a="x", b=""} uploads
                            // as {a="x"}.
                            it.value.isNotEmpty()
                        }.associate { it.key to it.value }.toMap()
                    )
                ).onFail {
                    // A metadata upload failure is only logged and never retried.
                    logger.error { "[OperationalQueue] failed to upload metadata" }
                }
            }
        }

    internal suspend fun addStepImage(payload: StepImagePayload) =
        CoroutineScope(coroutineContext).launch {
            // This fails either when the step cannot be found or created, or when the image upload
            // fails. Both cases requeue the image payload.
            getOrTryCreateStep(payload.type).asyncFlatten(StepImageUpload(payload)).onFail {
                logger.error { "[OperationalQueue] failed to upload step image, queued for retry" }
                addFailedItem(payload = payload)
            }
        }

    internal suspend fun apiRequest(payload: APIRequestPayload) =
        CoroutineScope(coroutineContext).launch {
            Resolver.resolve(StepApi::class).sendRequest(payload.request)
                .onFail {
                    logger.error { "[OperationalQueue] api request failed, queued for retry" }
                    addFailedItem(payload = payload)
                }
        }

    internal suspend fun startStep(payload: StepStartPayload): Job =
        CoroutineScope(coroutineContext).launch {
            // Only making sure the step exists matters here. The step returned is not used.
            getOrTryCreateStep(payload.type).onFail {
                logger.error { "[OperationalQueue] failed to start step, queued for retry" }
                addFailedItem(payload = payload)
            }
        }

    internal suspend fun submitSession(payload: SubmitSessionPayload) =
        CoroutineScope(coroutineContext).launch {
            Resolver.resolve(SessionApi::class).submitSession()
                .then {
                    isSessionSubmitSuccess.value = true
                }.onFail {
                    logger.error { "[OperationalQueue] failed to submit session, queued for retry" }
                    addFailedItem(payload = payload)
                }
        }

    internal suspend fun teardownCore() =
        CoroutineScope(coroutineContext).launch {
            logger.debug { "[OperationalQueue] tearing down core" }
            // reset runs before the state change, so the retry queue and replay cache are empty by
            // then.
            reset()
            DocvCore.teardownController.run {
                setState(
                    when (val current = state) {
                        TeardownState.STANDBY -> TeardownState.REQUEST_TEARDOWN
                        TeardownState.SAFE_TO_TEARDOWN -> TeardownState.EXECUTE_TEARDOWN
                        else -> current
                    }
                )
            }
        }

    internal suspend fun updateStep(payload: StepUpdatePayload): Job =
        CoroutineScope(coroutineContext).launch {
            getOrTryCreateStep(payload.type).asyncFlatten {
                // A started step is the one of the screen now shown (also when shown again).
                if (payload.status == StepStatus.STARTED) stepService.currentStep = it
                // The status is uploaded for the resolved step's id, and the result of that upload
                // decides whether onFail below runs.
                stepService.uploadStepUpdate(it.id, payload.status)
            }.onFail {
                logger.error { "[OperationalQueue] failed to update step, queued for retry" }
                addFailedItem(payload = payload)
            }
        }

    override fun reset() {
        // hasBeenLaunched is not cleared, so a collector that is already running keeps serving the
        // flow.
        retryQueue.clear()
        // Clearing the replay cache stops a later collector from receiving payloads that were
        // emitted before the reset.
        flow.resetReplayCache()
        isRetrying = false
        fatalError = false
        isTearingDown = false
    }

    suspend fun start() {
        // A demo session never collects, so emitted payloads are never processed.
        // Checked and set under one lock: payloads added together each call start() on another thread.
        synchronized(this) {
            if (hasBeenLaunched || session.isDemo()) return
            hasBeenLaunched = true
        }

        // One payload at a time, in order: a step is created before its updates and images.
        flow.filterIsInstance<RetryPayload>().collect(OperationalQueueStartCollector(this))
    }
}
