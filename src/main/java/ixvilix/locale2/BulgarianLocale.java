package ixvilix.locale2;

public final class BulgarianLocale extends BulgarianLanguage {
   /**
    * Creates one shared Bulgarian instance at class load, with no country override of its own.
    */
   public final static BulgarianLocale INSTANCE = new BulgarianLocale();

   public BulgarianLocale() {
      super(0);
   }
}
