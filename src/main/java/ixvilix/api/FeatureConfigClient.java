/*
 * Feature config client that adds a LogStore to BaseApiClient. getHost is an instance shortcut to
 * the static getLogStore, which reads the store through the Lazy field.
 */
package ixvilix.api;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import ixvilix.cache.Resolver;
import ixvilix.logging.LogStore;

public final class FeatureConfigClient extends BaseApiClient implements FeatureConfigApi {

    /**
     * Held as a Lazy, so the LogStore is looked up on first access.
     */
    public final Lazy logStore = Resolver.lazyResolve(Reflection.getOrCreateKotlinClass(LogStore.class));

    /**
     * Reading through the delegate triggers that first lookup.
     */
    public static final LogStore getLogStore(FeatureConfigClient module) {
        // The cast is needed because the field is declared as a raw Lazy.
        return (LogStore) module.logStore.getValue();
    }

    /**
     * The log store, under the name the config calls use.
     */
    public final LogStore getHost() {
        return getLogStore(this);
    }
}
