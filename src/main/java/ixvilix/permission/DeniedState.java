/*
 * Represents a refused permission; PrerequisiteState exposes INSTANCE as the denied outcome.
 */
package ixvilix.permission;

public final class DeniedState extends StateBase {
   /**
    * Shared instance with no fields; StateBase(int) discards the zero passed up.
    */
   public static final DeniedState INSTANCE = new DeniedState();

   public DeniedState() {
      super(0);
   }
}
