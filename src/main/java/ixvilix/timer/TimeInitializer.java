/*
 * Class loading and construction each make one timing call and discard the result.
 */
package ixvilix.timer;

public final class TimeInitializer {
    static {
        new IntervalDuration(5L).getMillis();
    }

    public TimeInitializer() {
        Clock.now();
    }
}
