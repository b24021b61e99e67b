/*
 * Creates two composable lambda singletons once at class load, each with its own fixed key and
 * wrapping a different content instance, and both created untracked.
 */
package ixvilix.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
   public static final ComposableLambda defaultContent;
   public static final ComposableLambda themedContent;

   static {
      // The key identifies this lambda to the composer, so the two keys must stay distinct from
      // each other.
      defaultContent = ComposableLambdaKt.composableLambdaInstance(
              1377152048, false, VerificationContentLambda.instance);
      themedContent = ComposableLambdaKt.composableLambdaInstance(
              -4209966, false, ThemedVerificationContent.instance);
   }
}
