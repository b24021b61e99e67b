package ixvilix.error;

import com.ixvilix.docv.core.response.errors.external.IxvilixError;

/**
 * Base for short code and authentication errors.
 */
public abstract class ShortCodeError extends IxvilixError {
    /**
     * Ignores the int and delegates to the no-argument constructor.
     */
    public ShortCodeError(int marker) {
        this();
    }

    public ShortCodeError() {}
}
