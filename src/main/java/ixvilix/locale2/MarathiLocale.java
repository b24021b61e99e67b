package ixvilix.locale2;

public final class MarathiLocale extends MarathiLanguage {
   /**
    * Creates one shared Marathi instance at class load, with no country override of its own.
    */
   public final static MarathiLocale INSTANCE = new MarathiLocale();

   public MarathiLocale() {
      super(0);
   }
}
