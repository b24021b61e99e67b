/*
 * Shared configuration error with a fixed message; baseCode is 12000 from ConfigurationError, so
 * code becomes 12010, and getCode returns that.
 */
package ixvilix.error;

/**
 * Raised when the feature configuration cannot be fetched from the API.
 */
public final class FeatureConfigFetchError extends ConfigurationError {
    /**
     * Created first, because the static block reads baseCode from this instance.
     */
    public static final FeatureConfigFetchError instance = new FeatureConfigFetchError();
    public static final String message;
    public static final int code;

    static {
        message = "Failed to fetch feature configuration from API.";
        code = instance.baseCode + 10;
    }

    public FeatureConfigFetchError() {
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
