package ixvilix.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public abstract class SkippableContent {
   /**
    * Runs the content with the updater, composer and change mask first, and only then opens a
    * replaceable group that the caller must end.
    */
   public static void invokeAndStartGroup(int changed, Function3 content, SkippableUpdater updater,
           Composer composer, int groupKey) {
      content.invoke(updater, composer, changed);
      composer.startReplaceableGroup(groupKey);
   }
}
