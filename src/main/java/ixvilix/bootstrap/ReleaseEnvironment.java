/*
 * Singleton Environment for the RELEASE channel, using the default version.
 */
package ixvilix.bootstrap;

public final class ReleaseEnvironment extends Environment {
   public static final ReleaseEnvironment instance = new ReleaseEnvironment();

   public ReleaseEnvironment() {
      super(EnvironmentType.RELEASE);
   }
}
