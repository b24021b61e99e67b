/*
 * Shared short-code error with a fixed message; its code is IxvilixError's getCode result plus 20,
 * taken through the private baseCode helper.
 */
package ixvilix.error;

/**
 * Raised when the short code is invalid.
 */
public final class InvalidShortCodeError extends ShortCodeError {
    public static final InvalidShortCodeError instance = new InvalidShortCodeError();
    public static final String message;
    public static final int code;

    static {
        message = "Invalid short code.";
        code = instance.baseCode() + 20;
    }

    public InvalidShortCodeError() {
        super(0);
    }

    @Override
    public  int getCode() {
        return this.code;
    }

    @Override
    public  String getMessage() {
        return this.message;
    }

    /**
     * Goes through super, so the override returning code is not used while code is still being
     * computed.
     */
    private int baseCode() {
        return super.getCode();
    }

}
