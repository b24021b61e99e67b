/*
 * Adds the held bytes to a multipart form as a single part named body, for use as a form-building
 * block.
 */
package ixvilix.api

import io.ktor.client.request.forms.FormBuilder

internal class BodyFormDataBuilder(private val bytes: ByteArray) :
    (FormBuilder) -> Unit {
    override fun invoke(builder: FormBuilder) {
        builder.append("body", bytes)
    }
}
