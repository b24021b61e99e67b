package com.ixvilix.docv.sdk

import com.ixvilix.docv.core.response.errors.external.IIxvilixError

/**
* This sealed class is used as the return to the [registerForActivityResult]
* It declares Ixvilix properties for the failure type
* Success is always the Complete type
*/
sealed class IxvilixResult {
    /**
     * The data returned on a complete return
     */
    data class Complete(
        val transactionId: String
    ) : IxvilixResult()

    /**
     * The data returned on an error scenario
     */
    data class Error constructor
        (
        val message: String,
        val code: Int? = null,
        val transactionId: String? = null
    ) : IxvilixResult() {

        // Throws NullPointerException when error.message is null. Code and transactionId pass
        // through and may be null.
        constructor(error: IIxvilixError.Error) : this(
            message = error.message!!,
            code = error.code,
            transactionId = error.transactionId
        )

        // Leaves out transactionId. A null code prints as "[Failure.Error-null]".
        override fun toString() = "[Failure.Error-${code}](code=$code, message=$message)"
    }

    /**
     * The exception return signature on an exceptional scenario
     */
    data class Exception constructor(
        val exception: java.lang.Exception
    ) : IxvilixResult() {
        /**
         * This is read once at construction. As a body property it takes no part in equals or
         * hashCode.
         */
        private val message = exception.message

        override fun toString() = "[Failure.Exception](message=$message)"
    }
}
