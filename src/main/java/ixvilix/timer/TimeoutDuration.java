package ixvilix.timer;

import com.ixvilix.docv.core.internal.timer.Duration;

public final class TimeoutDuration extends Duration {
    /**
     * Passes the value to Duration unchanged, with no other argument.
     */
    public TimeoutDuration(long value) {
        super(value);
    }
}
