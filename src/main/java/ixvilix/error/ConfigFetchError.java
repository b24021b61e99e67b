/*
 * Shared configuration error with a fixed message; ConfigurationError sets baseCode to 12000, so
 * code is 12000 + 20 = 12020, and getCode returns that.
 */
package ixvilix.error;

/**
 * Raised when the configuration cannot be fetched from the API.
 */
public final class ConfigFetchError extends ConfigurationError {
    /**
     * Must be declared before code, because the static block reads baseCode from it.
     */
    public static final ConfigFetchError instance = new ConfigFetchError();
    public static final String message;
    public static final int code;

    static {
        message = "Failed to fetch configuration from API.";
        code = instance.baseCode + 20;
    }

    public ConfigFetchError() {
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
