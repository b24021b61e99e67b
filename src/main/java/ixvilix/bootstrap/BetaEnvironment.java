/*
 * Singleton Environment bound to the BETA channel with the default version.
 */
package ixvilix.bootstrap;

public final class BetaEnvironment extends Environment {
   public static final BetaEnvironment instance = new BetaEnvironment();

   public BetaEnvironment() {
      super(EnvironmentType.BETA);
   }
}
