package ixvilix.locale2;

public final class EstonianLocale extends EstonianLanguage {
   /**
    * Creates one shared Estonian instance at class load, with no country override of its own.
    */
   public final static EstonianLocale INSTANCE = new EstonianLocale();

   public EstonianLocale() {
      super(0);
   }
}
