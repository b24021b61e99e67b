/*
 * Event holding a transaction id, printed as Complete(transactionId=…).
 */
package ixvilix.context

data class CompleteEvent(public val transactionId: String) : BaseContext() {
    override fun toString(): String = "Complete(transactionId=$transactionId)"
}
