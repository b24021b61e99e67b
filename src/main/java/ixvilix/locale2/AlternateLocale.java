package ixvilix.locale2;

public final class AlternateLocale extends NorwegianLocale {
   /**
    * Adds no overrides, so its behaviour is entirely that of NorwegianLocale.
    */
   public final static AlternateLocale INSTANCE = new AlternateLocale();

   public AlternateLocale() {
      super(0);
   }
}
