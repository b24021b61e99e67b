/*
 * Shared session error with a fixed message; its code adds 30 to SessionError's baseCode, which is
 * IxvilixError's code plus 300, so a base of B gives B + 330.
 */
package ixvilix.error;

/**
 * Raised when a session cannot be submitted.
 */
public final class SessionSubmissionError extends SessionError {
    public static final SessionSubmissionError instance = new SessionSubmissionError();
    public static final String message;
    public static final int code;

    static {
        message = "Unable to submit session.";
        code = instance.baseCode + 30;
    }

    public SessionSubmissionError() {
        super(0);
    }

    @Override
    public int getCode() {
        return this.code;
    }


    @Override
    public String getMessage() {
        return this.message;
    }
}
