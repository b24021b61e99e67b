/*
 * Represents a granted permission; PrerequisiteState exposes INSTANCE as the granted outcome.
 */
package ixvilix.permission;

public final class GrantedState extends StateBase {
   /**
    * Shared instance with no fields; StateBase(int) discards the zero passed up.
    */
   public static final GrantedState INSTANCE = new GrantedState();

   public GrantedState() {
      super(0);
   }
}
