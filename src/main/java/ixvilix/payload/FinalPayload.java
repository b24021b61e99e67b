/*
 * Retry payload holding one mutable flag. canRetry takes the value given to the constructor,
 * disableRetry clears it, and getCanRetry reports the current value.
 */
package ixvilix.payload;

public final class FinalPayload implements RetryPayload {
    public boolean canRetry;

    public FinalPayload(boolean canRetry) {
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

    /**
     * Equality depends only on canRetry, so two payloads stop being equal once one of them has its
     * retry disabled.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinalPayload)) {
            return false;
        }
        FinalPayload finalPayload = (FinalPayload) obj;
        return this.canRetry == finalPayload.canRetry;
    }

    @Override
    public final int hashCode() {
        // The result is 1 when canRetry is true and 0 when it is false; the second step turns any
        // nonzero value into 1, which leaves those values unchanged.
        int i = this.canRetry ? 1 : 0;
        return i != 0 ? 1 : i;
    }

    @Override
    public final String toString() {
        return "FinalPayload(canRetry=" + this.canRetry + ')';
    }
}
