/*
 * Session client that combines BaseApiClient with both session interfaces. Its only state is the
 * LogStore Lazy created in the constructor. getController is the instance shortcut the session
 * calls use, and it goes through the static getLogStore.
 */
package ixvilix.api;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import ixvilix.cache.Resolver;
import ixvilix.logging.LogStore;

public final class SessionClient extends BaseApiClient implements SessionStartApi, SessionApi {
   /**
    * Resolved on first getLogStore call, not at construction.
    */
   public final Lazy logStore;

   public SessionClient() {
      this.logStore = Resolver.lazyResolve(Reflection.getOrCreateKotlinClass(LogStore.class));
   }

   /**
    * The first call resolves the log store; later calls reuse it.
    */
   public static final LogStore getLogStore(SessionClient aware) {
      // The cast is needed because the field is declared as a raw Lazy.
      return (LogStore)aware.logStore.getValue();
   }

   /**
    * The log store, under the name the session calls use.
    */
   public final LogStore getController() {
      return getLogStore(this);
   }
}
