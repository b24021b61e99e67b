package ixvilix.error;

import com.ixvilix.docv.core.response.errors.external.IxvilixError;

/**
 * Base for verification errors; subclasses add their offset to {@link #baseCode}.
 */
public abstract class VerificationError extends IxvilixError {
    /**
     * Sits 400 above the parent's code; subclasses add their offsets on top of it.
     */
    public final int baseCode = super.getCode() + 400;

    public VerificationError() {}

    public VerificationError(int marker) {
        this();
    }

    @Override
    public int getCode() {
        return this.baseCode;
    }
}
