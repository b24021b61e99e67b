/*
 * Shared short-code error with a fixed message; its code is IxvilixError's getCode result plus 30,
 * taken through the private baseCode helper, which calls super so this class's own getCode
 * override is skipped.
 */
package ixvilix.error;

/**
 * Raised when the session is not authenticated.
 */
public final class UnauthenticatedSessionError extends ShortCodeError {
    public static final UnauthenticatedSessionError instance = new UnauthenticatedSessionError();
    public static final String message;
    public static final int code;

    static {
        message = "Session is not authenticated.";
        code = instance.baseCode() + 30;
    }

    public UnauthenticatedSessionError() {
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

    private int baseCode() {
        return super.getCode();
    }
}
