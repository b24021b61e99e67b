/*
 * State holder for teardown. It starts in STANDBY and, on EXECUTE_TEARDOWN, closes the core and
 * returns to STANDBY.
 */
package ixvilix.lifecycle;

import com.ixvilix.docv.core.DocvCore;
import com.ixvilix.docv.core.ICore;

import kotlin.jvm.internal.Reflection;

import ixvilix.cache.Resolver;
import ixvilix.logging.LogStore;
import ixvilix.logging.LoggerKt;

public abstract class TeardownController {
   public TeardownState state;

   public TeardownController() {
      this.state = TeardownState.STANDBY;
   }

   public final void setState(TeardownState newState) {
      this.state = newState;
      // Only EXECUTE_TEARDOWN maps to 1; every other state maps to 0 and reaches default.
      switch (TeardownStateMap.switchMap[newState.ordinal()]) {
         case 1:
            TeardownController controller = DocvCore.teardownController;
            ICore.DefaultImpls.onClose(DocvCore.instance);
            LoggerKt.debug((LogStore)Resolver.resolve(Reflection.getOrCreateKotlinClass(LogStore.class)), TeardownLogMessage.instance);
            // This resets the shared DocvCore controller, not necessarily this instance. The
            // nested call stores STANDBY and hits default, so the recursion ends.
            controller.setState(TeardownState.STANDBY);
            break;
         default:
      }
   }
}
