/*
 * Error contract: implementations expose an integer code, and in the nested Error value the
 * message, code and transaction id may each be null.
 */
package com.ixvilix.docv.core.response.errors.external

/**
 * Contract of the errors the SDK reports: a numeric [code], and the [Error] form in which an
 * error reaches the caller together with the transaction it belongs to.
 */
interface IIxvilixError {
    val code: Int

    data class Error(
        val message: String?,
        val code: Int?,
        val transactionId: String?
    )
}
