package ixvilix.locale2;

public final class KannadaLocale extends KannadaLanguage {
   /**
    * Creates one shared Kannada instance at class load, with no country override of its own.
    */
   public final static KannadaLocale INSTANCE = new KannadaLocale();

   public KannadaLocale() {
      super(0);
   }
}
