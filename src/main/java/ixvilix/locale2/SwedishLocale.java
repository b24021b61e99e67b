package ixvilix.locale2;

public final class SwedishLocale extends SwedishLanguage {
   /**
    * Creates one shared Swedish instance at class load, with no country override of its own.
    */
   public final static SwedishLocale INSTANCE = new SwedishLocale();

   public SwedishLocale() {
      super(0);
   }
}
