package ixvilix.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public abstract class ComposeNodeUpdates {
   // Sets the measure policy and composition locals on the node and returns the key hash setter.
   public static Function2 setPolicyAndLocals(ComposeUiNode.Companion node, Composer composer, MeasurePolicy policy,
           Composer localsComposer, CompositionLocalMap locals) {
      // Updater.set reapplies only on insertion or when the value changed since the last
      // composition.
      Updater.set_impl_2(composer, policy, node.getSetMeasurePolicy());
      Updater.set_impl_2(localsComposer, locals, node.getSetResolvedCompositionLocals());
      // The key hash setter is returned, not applied; the caller must still apply it.
      return node.getSetCompositeKeyHash();
   }
}
