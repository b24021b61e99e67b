package ixvilix.locale2;

public final class ThaiLocale extends ThaiLanguage {
   /**
    * Creates one shared Thai instance at class load, with no country override of its own.
    */
   public final static ThaiLocale INSTANCE = new ThaiLocale();

   public ThaiLocale() {
      super(0);
   }
}
