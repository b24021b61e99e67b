/*
 * Defines a BindingModule API client whose construction only requests a lazy LogStore lookup
 * through the resolver.
 */
package ixvilix.api;

import kotlin.jvm.internal.Reflection;
import ixvilix.cache.Resolver;
import ixvilix.logging.LogStore;

public final class ServiceBindingModule extends BaseApiClient implements BindingModule {

    public ServiceBindingModule() {
        Resolver.lazyResolve(Reflection.getOrCreateKotlinClass(LogStore.class));
    }
}
