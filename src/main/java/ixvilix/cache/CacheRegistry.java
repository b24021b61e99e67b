/*
 * Holds two static, raw-typed HashMaps that any code can share as caches.
 */
package ixvilix.cache;

import java.util.HashMap;

public abstract class CacheRegistry {
    public static final HashMap primaryCache = new HashMap();
    public static final HashMap secondaryCache = new HashMap();
}
