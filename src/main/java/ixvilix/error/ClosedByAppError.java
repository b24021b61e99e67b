/*
 * Shared verification error with a fixed message; its code adds 60 to VerificationError's
 * baseCode, which is IxvilixError's code plus 400, so a base of B gives B + 460.
 */
package ixvilix.error;

/**
 * Raised when the application closes the verification.
 */
public final class ClosedByAppError extends VerificationError {
    public static final ClosedByAppError instance = new ClosedByAppError();
    public static final String message;
    public static final int code;

    static {
        message = "Verification closed by application request";
        code = instance.baseCode + 60;
    }

    public ClosedByAppError() {
        super(0);
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public int getCode() {
        return this.code;
    }

}
