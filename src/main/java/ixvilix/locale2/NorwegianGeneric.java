/*
 * Generic Norwegian; LocaleMatcher returns INSTANCE for any no tag without checking the country.
 */
package ixvilix.locale2;

public final class NorwegianGeneric extends NorwegianLocale {
   /**
    * Adds no overrides, so its behaviour is entirely that of NorwegianLocale.
    */
   public final static NorwegianGeneric INSTANCE = new NorwegianGeneric();

   public NorwegianGeneric() {
      super(0);
   }
}
