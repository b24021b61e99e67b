package ixvilix.locale2;

public final class MalayalamLocale extends MalayalamLanguage {
   /**
    * Creates one shared Malayalam instance at class load, with no country override of its own.
    */
   public final static MalayalamLocale INSTANCE = new MalayalamLocale();

   public MalayalamLocale() {
      super(0);
   }
}
