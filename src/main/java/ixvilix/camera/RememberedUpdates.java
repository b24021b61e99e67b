/*
 * Writes a value into the composer's current remembered slot, then schedules a block to apply
 * another value to the current node.
 */
package ixvilix.camera;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class RememberedUpdates {
   public static void rememberAndApply(int rememberedValue, Composer composer, int applyValue, Function2 block) {
      composer.updateRememberedValue(rememberedValue);
      composer.apply(applyValue, block);
   }
}
