package ixvilix.error;

import com.ixvilix.docv.core.response.errors.external.IxvilixError;

/**
 * Base for session errors; subclasses add their offset to {@link #baseCode}.
 */
public abstract class SessionError extends IxvilixError {
    /**
     * Sits 300 above the parent's code; subclasses add their own offset.
     */
    public final int baseCode = super.getCode() + 300;

    public SessionError() {}

    public SessionError(int marker) {
        this();
    }

}
