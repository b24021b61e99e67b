/*
 * Generic Turkish; LocaleMatcher returns INSTANCE for any tr tag without checking the country.
 */
package ixvilix.locale2;

public final class TurkishGeneric extends TurkishLocale {
   /**
    * Adds no overrides, so its behaviour is entirely that of TurkishLocale.
    */
   public final static TurkishGeneric INSTANCE = new TurkishGeneric();

   public TurkishGeneric() {
      super(0);
   }
}
