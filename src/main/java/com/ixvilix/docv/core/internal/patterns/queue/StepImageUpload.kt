/*
 * Uploads a step's image, which is cropped, compressed and encoded as PNG bytes, then sent with
 * the step's id and type through the resolved upload client inside retry.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import com.ixvilix.docv.core.internal.patterns.railway.Either
import com.ixvilix.docv.core.ui.Step
import ixvilix.api.ImageUploadApi
import ixvilix.api.ImageUploadCoroutine
import ixvilix.api.UploadClient
import ixvilix.api.retry
import ixvilix.cache.Resolver
import ixvilix.documents.DocumentImage
import ixvilix.feedback2.toPngBytes
import ixvilix.payload.StepImagePayload

internal class StepImageUpload(private val payload: StepImagePayload) : suspend (Step) -> Either<Unit, Error> {
    override suspend fun invoke(step: Step): Either<Unit, Error> {
        // payload.image must be a DocumentImage, or this cast throws ClassCastException.
        val croppedImage = (payload.image as DocumentImage).cropAndCompress(payload.image)
        val config = Resolver.resolve(ImageUploadApi::class) as UploadClient
        // Returns retry's Either directly, so the caller deals with any failure rather than this
        // class.
        return retry(
            action = ImageUploadCoroutine(
                config,
                payload.type,
                croppedImage.toPngBytes(),
                step.id
            )
        )
    }
}
