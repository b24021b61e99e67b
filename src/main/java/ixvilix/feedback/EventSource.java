/*
 * Base event source that holds a lazily resolved IEventFlow and an enabled flag, which starts
 * true.
 */
package ixvilix.feedback;

import com.ixvilix.docv.core.internal.patterns.events.IEventFlow;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import ixvilix.cache.Resolver;

public abstract class EventSource {
   public final Lazy eventFlow;
   public boolean enabled;

   public EventSource() {
      // The flow is resolved only on first access, not during construction.
      this.eventFlow = Resolver.lazyResolve(Reflection.getOrCreateKotlinClass(IEventFlow.class));
      this.enabled = true;
   }
}
