package ixvilix.locale2;

public final class TeluguLocale extends TeluguLanguage {
   /**
    * Creates one shared Telugu instance at class load, with no country override of its own.
    */
   public final static TeluguLocale INSTANCE = new TeluguLocale();

   public TeluguLocale() {
      super(0);
   }
}
