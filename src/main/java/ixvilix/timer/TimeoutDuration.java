package ixvilix.timer;

import com.ixvilix.docv.core.internal.timer.Duration;

public final class TimeoutDuration extends Duration {
    /**
     * Passes the value to Duration unchanged, with null as the second argument.
     */
    public TimeoutDuration(long value) {
        super(value, null);
    }
}
