package ixvilix.locale2;

public final class JapaneseLocale extends JapaneseLanguage {
   /**
    * Creates one shared Japanese instance at class load, with no country override of its own.
    */
   public final static JapaneseLocale INSTANCE = new JapaneseLocale();

   public JapaneseLocale() {
      super(0);
   }
}
