package ixvilix.locale2;

public final class DanishLocale extends DanishLanguage {
   /**
    * Creates one shared Danish instance at class load, with no country override of its own.
    */
   public final static DanishLocale INSTANCE = new DanishLocale();

   public DanishLocale() {
      super(0);
   }
}
