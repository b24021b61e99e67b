package ixvilix.lifecycle;

/**
 * Maps TeardownState ordinals to switch cases in setState.
 */
public abstract class TeardownStateMap {
   public static final int[] switchMap;

   static {
      // Sized to the enum so any ordinal can index it. Entries left at 0 take the default branch.
      int[] map = new int[TeardownState.values().length];

      try {
         // state ordinal 3 selects the teardown branch in TeardownController.setState
         map[3] = 1;
      } catch (NoSuchFieldError e) {
      }

      switchMap = map;
   }
}
