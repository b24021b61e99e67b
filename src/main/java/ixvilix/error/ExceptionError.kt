package ixvilix.error

/**
 * Exception wrapper of a [VerificationError] with the message of the provided [exception]
 * @param exception
 */
public class ExceptionError(exception: Exception) : VerificationError() {

    /**
     * A null exception message shows up as the text null here.
     */
    override val message: String = "Error: ${exception.message}. Defaulting to device language"
    override val code: Int = super.code + 0x14
}
