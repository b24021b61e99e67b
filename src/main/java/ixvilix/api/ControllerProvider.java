/*
 * API client that keeps a lazily resolved LogStore and exposes it through a static accessor.
 */
package ixvilix.api;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import ixvilix.cache.Resolver;
import ixvilix.logging.LogStore;

public final class ControllerProvider extends BaseApiClient implements FlowMarker {
   public final Lazy logStore;

   public ControllerProvider() {
      this.logStore = Resolver.lazyResolve(Reflection.getOrCreateKotlinClass(LogStore.class));
   }

   /**
    * The first call forces Resolver's lazy lookup, and later calls reuse the resolved LogStore.
    */
   public static final LogStore getLogStore(ControllerProvider provider) {
      return (LogStore)provider.logStore.getValue();
   }
}
