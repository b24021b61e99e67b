/*
 * Builds a vertical column measure policy from the caller's arrangement, with children always
 * aligned to the start edge, and leaves a replaceable group open that the caller must end.
 */
package ixvilix.camera;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public abstract class ColumnLayout {
   // Builds a start-aligned column policy, then opens a replaceable group.
   public static MeasurePolicy measurePolicy(Alignment.Companion alignment, Arrangement.Vertical arrangement,
           Composer composer, int changed, int groupKey) {
      MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(
              arrangement, alignment.getStart(), composer, changed);
      // The group is opened after the policy call, so the policy's own composer work stays outside
      // that group.
      composer.startReplaceableGroup(groupKey);
      return measurePolicy;
   }
}
