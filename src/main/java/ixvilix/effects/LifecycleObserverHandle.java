/*
 * Undoes a lifecycle observer registration when a Compose disposable effect ends: it keeps the
 * owner and observer together, and dispose detaches that observer from the owner's lifecycle.
 */
package ixvilix.effects;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverHandle implements DisposableEffectResult {
   public final LifecycleOwner owner;
   public final LifecycleEventObserver observer;

   public LifecycleObserverHandle(LifecycleOwner owner, LifecycleEventObserver observer) {
      this.owner = owner;
      this.observer = observer;
   }

   @Override
   public final void dispose() {
      // Reads the owner's lifecycle again at dispose time, not a lifecycle captured earlier.
      owner.getLifecycle().removeObserver(observer);
   }
}
