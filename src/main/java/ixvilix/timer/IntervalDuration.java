package ixvilix.timer;

import com.ixvilix.docv.core.internal.timer.Duration;

public final class IntervalDuration extends Duration {
    /**
     * Passes the value to Duration unchanged, with no other argument.
     */
    public IntervalDuration(long value) {
        super(value);
    }
}
