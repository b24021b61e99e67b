/*
 * Retry payload built the same way as FinalPayload: a mutable canRetry flag set by the
 * constructor, cleared by disableRetry and read back by getCanRetry. Its equals and hashCode
 * depend only on that flag.
 */
package ixvilix.payload;

public final class SubmitSessionPayload implements RetryPayload {
    public boolean canRetry;

    public SubmitSessionPayload(boolean canRetry) {
        this.canRetry = canRetry;
    }

    @Override
    public final void disableRetry() {
        this.canRetry = false;
    }

    @Override
    public final boolean getCanRetry() {
        return this.canRetry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check rejects a FinalPayload even when its flag matches, because the two
        // are separate final classes.
        if (!(obj instanceof SubmitSessionPayload)) {
            return false;
        }
        SubmitSessionPayload submitSessionPayload = (SubmitSessionPayload) obj;
        return this.canRetry == submitSessionPayload.canRetry;
    }

    @Override
    public final int hashCode() {
        // A true flag yields 1 and a false flag yields 0, so hashCode changes when disableRetry
        // clears the flag.
        int i = this.canRetry ? 1 : 0;
        return i != 0 ? 1 : i;
    }

    @Override
    public final String toString() {
        return "SubmitSessionPayload(canRetry=" + this.canRetry + ')';
    }
}
