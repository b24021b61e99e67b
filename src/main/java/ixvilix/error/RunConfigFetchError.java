/*
 * Shared verification error with a fixed message; its code adds 30 to VerificationError's
 * baseCode, which is IxvilixError's code plus 400, so a base of B gives B + 430.
 */
package ixvilix.error;

/**
 * Raised when the run configuration cannot be fetched from the API.
 */
public final class RunConfigFetchError extends VerificationError {
    public static final RunConfigFetchError instance = new RunConfigFetchError();
    public static final String message;
    public static final int code;

    static {
        message = "Failed to fetch run configuration from API.";
        code = instance.baseCode + 30;
    }

    public RunConfigFetchError() {
        super(0);
    }

    @Override
    public    int getCode() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

}
