/*
 * Holds two shared IntervalDuration values: 15 for shortTimeout and 20 for longTimeout.
 */
package ixvilix.timer;

/**
 * Shared timeout durations.
 */
public final class Durations {
    public static final Durations instance=new Durations();
    public static final IntervalDuration shortTimeout=new IntervalDuration(15L);
    public static final IntervalDuration longTimeout=new IntervalDuration(20L);
}
