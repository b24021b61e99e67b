package ixvilix.locale2;

public final class SlovenianLocale extends SlovenianLanguage {
   /**
    * Creates one shared Slovenian instance at class load, with no country override of its own.
    */
   public final static SlovenianLocale INSTANCE = new SlovenianLocale();

   public SlovenianLocale() {
      super(0);
   }
}
