/*
 * Makes a new coroutine scope backed by the Default dispatcher on each call.
 */
package ixvilix.bootstrap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class CoroutineScopes {
   public static final CoroutineScope createScope() {
      return CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
   }
}
