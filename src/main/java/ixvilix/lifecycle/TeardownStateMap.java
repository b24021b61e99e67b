/*
 * Maps teardown-state ordinals to switch cases, with 1 only for EXECUTE_TEARDOWN and 0 for every
 * other state.
 */
package ixvilix.lifecycle;

public abstract class TeardownStateMap {
   public static final int[] switchMap;

   static {
      // A new int array starts all zeros, so every state other than EXECUTE_TEARDOWN falls to the
      // default branch.
      int[] map = new int[TeardownState.values().length];

      try {
         // EXECUTE_TEARDOWN selects the teardown branch in TeardownController.setState
         map[TeardownState.EXECUTE_TEARDOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      switchMap = map;
   }
}
