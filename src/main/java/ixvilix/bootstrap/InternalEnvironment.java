/*
 * Singleton Environment for the INTERNAL channel, using the default version.
 */
package ixvilix.bootstrap;

public final class InternalEnvironment extends Environment {
   public static final InternalEnvironment instance = new InternalEnvironment();

   public InternalEnvironment() {
      super(EnvironmentType.INTERNAL);
   }
}
