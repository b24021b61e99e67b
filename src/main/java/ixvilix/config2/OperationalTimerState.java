/*
 * Process-wide mutable statics: a millisecond offset and an insertion-ordered map from MetaDataKey
 * to an integer.
 */
package ixvilix.config2;

import java.util.LinkedHashMap;

/**
 * Static holders: cache is one insertion-ordered map per loaded class.
 */
public final class OperationalTimerState {
    /**
     * Zero until assigned.
     */
    public static long offsetMillis;
    public static final OperationalTimerState instance = new OperationalTimerState();
    public static final LinkedHashMap<MetaDataKey, Integer> cache = new LinkedHashMap<>();
}
