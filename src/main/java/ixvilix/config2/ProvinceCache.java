package ixvilix.config2;

import java.util.LinkedHashMap;

/**
 * Static holders: cache is one insertion-ordered map per loaded class.
 */
public final class ProvinceCache {
    public static long offsetMillis;
    public static final ProvinceCache instance = new ProvinceCache();
    public static final LinkedHashMap<MetaDataKey, Integer> cache = new LinkedHashMap<>();
}
