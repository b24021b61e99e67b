package ixvilix.timer;

import com.ixvilix.docv.core.internal.timer.Duration;

public final class RetryDuration extends Duration {
    /**
     * Passes the value to Duration unchanged, with no other argument.
     */
    public RetryDuration(long value) {
   super(value);
}
}
