/*
 * Declares an abstract base with no state; the int constructor ignores its argument and delegates
 * to the default one.
 */
package ixvilix.permission;

public abstract class StateBase {
   public StateBase(int marker) {
      this();
   }

   public StateBase() {
   }
}
