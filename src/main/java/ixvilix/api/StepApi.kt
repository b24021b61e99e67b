/*
 * Splits the backend step calls into two interfaces, one for the queue and one for the step flow,
 * and implements both in StepApiClient on top of an UploadClient. Every method wraps its call in
 * retry and returns an Either holding either the result or an Error. createStep delegates to
 * uploadStep, so both paths share one call. ImageUploadCoroutine packs an image upload into a
 * no-argument suspend function that can be stored and run later.
 */
package ixvilix.api

import com.ixvilix.docv.core.internal.patterns.railway.Either
import io.ktor.client.request.HttpRequestBuilder

/**
 * The step calls of the queue: creating a step, sending its metadata and sending a queued request.
 */
interface StepApi {
    /** Creates a step of the requested type (POST /client/transactions/steps). */
    suspend fun createStep(request: TypeRequest): Either<StepResponse, Error>

    /** Sends the metadata of a step (POST /client/transactions/steps/{stepId}/metadata). */
    suspend fun uploadMetadata(stepId: String, metadata: RequestMetadata): Either<Unit, Error>

    /** Sends a queued request as it was built. */
    suspend fun sendRequest(request: HttpRequestBuilder): Either<Unit, Error>
}

/**
 * The step calls of the step flow: creating a step and updating its status.
 */
interface CoreApi {
    /** Creates a step of the requested type (POST /client/transactions/steps). */
    suspend fun uploadStep(request: TypeRequest): Either<StepResponse, Error>

    /** Sets the status of a step (POST /client/transactions/steps/{stepId}/update). */
    suspend fun uploadStepUpdate(stepId: String, request: StatusRequest): Either<Unit, Error>
}

/**
 * Makes the step calls through the steps client; each call is retried once.
 */
class StepApiClient(private val locator: UploadClient) : StepApi, CoreApi {
    /**
     * Delegating keeps a single implementation, so a change to step creation applies to both
     * interfaces.
     */
    override suspend fun createStep(request: TypeRequest): Either<StepResponse, Error> = uploadStep(request)

    override suspend fun uploadStep(request: TypeRequest): Either<StepResponse, Error> =
        retry { locator.uploadStepMetadata(request) }

    override suspend fun uploadStepUpdate(stepId: String, request: StatusRequest): Either<Unit, Error> =
        retry { StepUpdateSuspendLambda(locator, stepId, request)() }

    /**
     * A new uploader is built inside the retry block, so each attempt starts from a fresh
     * instance.
     */
    override suspend fun uploadMetadata(stepId: String, metadata: RequestMetadata): Either<Unit, Error> =
        retry { StepMetadataUploader(locator, stepId, metadata, false).upload() }

    /**
     * Every attempt gets the same builder object, so a retry resends the request exactly as it was
     * built.
     */
    override suspend fun sendRequest(request: HttpRequestBuilder): Either<Unit, Error> =
        retry { ExecuteRequestLambda(locator, request)() }
}

/** The body of the create-step call. */
typealias StepPayload = TypeRequest

/** The body of the step-update call. */
typealias StepUpdateRequest = StatusRequest

/**
 * Uploads one captured image to its step (POST .../steps/{stepId}/{type}/images).
 */
class ImageUploadCoroutine(
    private val service: UploadClient,
    private val type: StepType,
    private val image: ByteArray,
    private val stepId: String
) : suspend () -> Unit {
    /**
     * Running it performs the upload with the service, type, image and step id given at
     * construction.
     */
    override suspend fun invoke() = uploadImage(service, type, image, stepId)
}
