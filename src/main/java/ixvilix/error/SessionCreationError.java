/*
 * Shared session error with a fixed message; its code adds 20 to SessionError's baseCode, which is
 * IxvilixError's code plus 300, so a base of B gives B + 320.
 */
package ixvilix.error;

/**
 * Raised when a session cannot be created.
 */
public final class SessionCreationError extends SessionError {
    public static final SessionCreationError instance = new SessionCreationError();
    public static final String message;
    public static final int code;

    static {
        message = "Unable to create session.";
        code = instance.baseCode + 20;
    }

    public SessionCreationError() {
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
