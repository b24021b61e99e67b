package ixvilix.error;

import com.ixvilix.docv.core.response.errors.external.IxvilixError;

/**
 * Base for configuration errors; subclasses add their offset to {@link #baseCode}.
 */
public abstract class ConfigurationError extends IxvilixError {
    public final int baseCode;

    public ConfigurationError() {
        // Fixed base, so subclass codes are 12000 plus an offset, e.g. 12020.
        baseCode = 12000;
    }

    public ConfigurationError(int marker) {
        this();
    }
}
