package ixvilix.locale2;

public final class TamilLocale extends TamilLanguage {
   /**
    * Creates one shared Tamil instance at class load, with no country override of its own.
    */
   public final static TamilLocale INSTANCE = new TamilLocale();

   public TamilLocale() {
      super(0);
   }
}
