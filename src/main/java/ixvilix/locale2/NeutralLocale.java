package ixvilix.locale2;

public final class NeutralLocale extends TurkishLocale {
   /**
    * Adds no overrides, so its behaviour is entirely that of TurkishLocale.
    */
   public final static NeutralLocale INSTANCE = new NeutralLocale();

   public NeutralLocale() {
      super(0);
   }
}
