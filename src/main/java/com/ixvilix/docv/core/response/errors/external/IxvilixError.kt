package com.ixvilix.docv.core.response.errors.external

/**
 * Basic error object that can be thrown from the SDK. These are textual descriptions
 * of the error, and have associated status codes.
 */
open class IxvilixError : Throwable(), IIxvilixError {
    override val code: Int = 1000

    object Update : IxvilixError()
    object Create : IxvilixError()

    /**
     * No message reaches Throwable, so this prints "Error Code: 1000. null" unless message is
     * overridden.
     */
    override fun toString(): String = "Error Code: $code. $message"
}
