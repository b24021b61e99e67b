package ixvilix.locale2;

public final class KoreanLocale extends KoreanLanguage {
   /**
    * Creates one shared Korean instance at class load, with no country override of its own.
    */
   public final static KoreanLocale INSTANCE = new KoreanLocale();

   public KoreanLocale() {
      super(0);
   }
}
