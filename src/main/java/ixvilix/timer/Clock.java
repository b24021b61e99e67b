package ixvilix.timer;

/**
 * Wall clock.
 */
public abstract class Clock {
    /**
     * @return Gets the time now in milliseconds since Unix epoch.
     */
    public static final long now() {
        // Wall-clock time can jump, so don't use it for elapsed intervals.
        return System.currentTimeMillis();
    }
}
