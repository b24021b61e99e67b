/*
 * Shared short-code error whose code is IxvilixError's getCode result plus 10, read through the
 * private baseCode helper; getCode and getMessage then return the static values.
 */
package ixvilix.error;

/**
 * Raised when the short code is empty or null.
 */
public final class EmptyShortCodeError extends ShortCodeError {
    public static final EmptyShortCodeError instance = new EmptyShortCodeError();
    public static final String message;
    public static final int code;

    static {
        message = "Short code is empty or null.";
        code = instance.baseCode() + 10;
    }

    public EmptyShortCodeError() {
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

    /**
     * Calling super skips this class's getCode override, which returns code itself.
     */
    private int baseCode() {
        return super.getCode();
    }
}
