package com.ixvilix.docv.core.internal.api.gRPC

// Whatever determines a succesful verification
interface ImageVerifyResponse {
    /**
     * Returns true when the verification passed.
     */
    fun verifySuccess(): Boolean
}
