/*
 * Holds one ComposableLambda wrapping CancelButtonLambda.instance. It is built in a static
 * initializer, so every read of defaultContent returns the same object.
 */
package ixvilix.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CancelButtonSnippets {
   public static final ComposableLambda defaultContent;

   static {
      // Created once at class load and shared; false marks the lambda as untracked.
      defaultContent = ComposableLambdaKt.composableLambdaInstance(
              -929127608, false, CancelButtonLambda.instance);
   }
}
