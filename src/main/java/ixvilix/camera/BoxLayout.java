/*
 * Gets a remembered Compose box measure policy that always anchors content at top-start, then
 * leaves a replaceable group open on the composer that the caller must end.
 */
package ixvilix.camera;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public abstract class BoxLayout {
   // Remembers a top-start box policy, then opens a replaceable group.
   public static MeasurePolicy measurePolicy(Alignment.Companion alignment, boolean propagateMinConstraints,
           Composer composer, int changed, int groupKey) {
      // The Companion argument only supplies the top-start value; propagateMinConstraints and the
      // change mask pass through unchanged.
      MeasurePolicy policy = BoxKt.rememberBoxMeasurePolicy(
              alignment.getTopStart(), propagateMinConstraints, composer, changed);
      composer.startReplaceableGroup(groupKey);
      return policy;
   }
}
